/*
 * Exposes the static padRight(CharSequence, Number, CharSequence) from StringGroovyMethods as a
 * meta-method object, with the CharSequence as receiver and the Number and padding text as
 * arguments. A method handle to the same target is resolved once during class initialisation and
 * shared by every instance. invoke casts the raw arguments directly, while doMethodInvoke first
 * runs them through the inherited argument coercion.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1924 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static{
        try{
            TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "padRight", MethodType.methodType(java.lang.String.class, new Class[]{java.lang.CharSequence.class, java.lang.Number.class, java.lang.CharSequence.class}));
        }catch(Throwable e){
            // sneakyThrow throws before it can return, but the outer throw lets the compiler see
            // that TARGET is definitely assigned on every path.
            throw sneakyThrow(e);
        }
    }


    public DgmClosure1924(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);

    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // Nothing is converted on this path, so a receiver or argument of another type fails with
        // ClassCastException.
        return StringGroovyMethods.padRight((java.lang.CharSequence) object, (Number) args[0], (java.lang.CharSequence) args[1]);

    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argument) {
        Object[] coercedArgs = coerceArgumentsToClasses(argument);
        return StringGroovyMethods.padRight((java.lang.CharSequence) object, (Number) coercedArgs[0], (java.lang.CharSequence) coercedArgs[1]);

    }

    public MethodHandle getTargetMethodHandle(){
        return               TARGET;

    }
    // Rethrows any throwable unchecked, without wrapping it
    private static<T extends Throwable> RuntimeException sneakyThrow(Throwable  exception) throws T{sneakyThrow0(exception);return null;}
    private static<T extends Throwable> void sneakyThrow0(Throwable  exception) throws T{throw (T)exception;}



}
