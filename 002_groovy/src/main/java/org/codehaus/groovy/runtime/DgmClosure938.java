/*
 * Wraps DefaultGroovyMethods.getAt(Object, String) as a meta method that accepts any receiver.
 * invoke and doMethodInvoke pass the receiver through and cast the single argument to String. The
 * static block resolves a handle to the same method for getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure938 extends GeneratedMetaMethod {
    
    private final static MethodHandle TARGET;
    static {
        try {
            // The method type matches getAt with an Object receiver and a String argument, which
            // distinguishes it from other getAt overloads.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "getAt", MethodType.methodType(Object.class, new Class[]{Object.class,String.class}));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public DgmClosure938(String name, CachedClass declaringClass, Class<?> returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // The receiver goes through uncast, so it never raises ClassCastException here. A
        // non-String argument does, while a null argument passes the cast.
        return DefaultGroovyMethods.getAt(object, (String)args[0]);
     }
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] coercedArgumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.getAt(object, (String)coercedArgumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T { // rethrows checked exceptions unchecked
        throw (T)e;
    }
}
