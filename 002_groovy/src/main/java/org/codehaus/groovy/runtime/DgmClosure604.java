/*
 * Exposes DefaultGroovyMethods.addShutdownHook(Object, Closure) as a meta method. The receiver is
 * passed on uncast as Object and args[0] is cast to Closure. Because the target returns void, both
 * invoke paths return null. doMethodInvoke coerces the arguments before the call. A MethodHandle
 * of type (Object, Closure)void is built once during class initialization and returned by
 * getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * An optimized method wrapper for the DefaultGroovyMethods.addShutdownHook method.
 */
public class DgmClosure604 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // void.class is required here because the lookup matches the return type as well as
            // the parameters.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "addShutdownHook", MethodType.methodType(void.class, new Class[] {Object.class, Closure.class}));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public DgmClosure604(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        DefaultGroovyMethods.addShutdownHook(object,
            (Closure) args[0]);
        // The static call yields no value, so null fills the Object result that invoke must
        // return.
        return null;
    }
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        DefaultGroovyMethods.addShutdownHook(object,
            (Closure) argumentArray[0]);
        return null;
    }
    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T { throw (T) ex; }
}
