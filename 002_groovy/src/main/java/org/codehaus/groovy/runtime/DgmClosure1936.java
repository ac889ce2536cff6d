/*
 * Exposes StringGroovyMethods.replaceAll(CharSequence, CharSequence, Closure) as a meta-method
 * returning a String, with the CharSequence as receiver and a CharSequence and a Closure as
 * arguments. The static target's method handle is looked up once in the static initialiser. If
 * that lookup fails, class initialisation fails and the class cannot be used. invoke casts the
 * arguments as given, while doMethodInvoke converts them with the inherited coercion before the
 * same call.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1936 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static{
        try{
            TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "replaceAll", MethodType.methodType(java.lang.String.class, new Class[]{java.lang.CharSequence.class, java.lang.CharSequence.class, groovy.lang.Closure.class}));
        }catch(Throwable e){
            throw sneakyThrow(e);
        }
    }


    public DgmClosure1936(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);

    }

    @Override
    public Object invoke(Object object, Object[] args) {
        return StringGroovyMethods.replaceAll((java.lang.CharSequence) object, (java.lang.CharSequence) args[0], (groovy.lang.Closure) args[1]);

    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argument) {
        Object[] coercedArgs = coerceArgumentsToClasses(argument);
        return StringGroovyMethods.replaceAll((java.lang.CharSequence) object, (java.lang.CharSequence) coercedArgs[0], (groovy.lang.Closure) coercedArgs[1]);

    }

    public MethodHandle getTargetMethodHandle(){
        return               TARGET;

    }
    // Rethrows any throwable unchecked, without wrapping it
    private static<T extends Throwable> RuntimeException sneakyThrow(Throwable  exception) throws T{sneakyThrow0(exception);return null;}
    /**
     * The cast to T is erased at run time, so the original throwable escapes unchanged while the
     * compiler treats the method as throwing only T.
     */
    private static<T extends Throwable> void sneakyThrow0(Throwable  exception) throws T{throw (T)exception;}



}
