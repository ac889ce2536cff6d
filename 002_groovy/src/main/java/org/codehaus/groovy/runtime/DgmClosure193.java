/*
 * Exposes ArrayGroovyMethods.flatten for a short[][] receiver as a meta-method object that returns
 * a List. The method handle for that static target is looked up once when the class initialises
 * and is returned by getTargetMethodHandle to every instance. Both invoke and doMethodInvoke call
 * flatten with only the receiver.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure193 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static{
        try{
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "flatten", MethodType.methodType(java.util.List.class, new Class[]{short[][].class}));
        }catch(Throwable e){
            throw sneakyThrow(e);
        }
    }


    public DgmClosure193(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);

    }

    @Override
    public Object invoke(Object object, Object[] args) {
        return ArrayGroovyMethods.flatten((short[][]) object);

    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argument) {
        // flatten takes nothing beyond the receiver, so the coerced array is not kept and only the
        // coercion call itself runs over the passed arguments.
        coerceArgumentsToClasses(argument);
        return ArrayGroovyMethods.flatten((short[][]) object);

    }

    public MethodHandle getTargetMethodHandle(){
        return               TARGET;

    }
    // Rethrows any throwable unchecked, without wrapping it
    private static<T extends Throwable> RuntimeException sneakyThrow(Throwable  exception) throws T{sneakyThrow0(exception);return null;}
    private static<T extends Throwable> void sneakyThrow0(Throwable  exception) throws T{throw (T)exception;}



}
