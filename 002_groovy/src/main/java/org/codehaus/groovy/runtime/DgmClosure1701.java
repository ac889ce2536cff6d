/*
 * Binds ResourceGroovyMethods.getText(URL, Map, String) as a meta-method on URL, where the call's
 * first argument is a map and the second is a string. The direct path casts the raw arguments,
 * while doMethodInvoke first coerces them and reads the adjusted array it gets back. Each path
 * catches any throwable and rethrows it unchanged through sneakyThrow. The method handle looked up
 * at class load is returned to handle-based callers.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.net.URL;
import java.util.Map;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1701
        extends GeneratedMetaMethod {

    private final static MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "getText", MethodType.methodType(String.class, new java.lang.Class[]{URL.class, Map.class, String.class}));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1701(String name, CachedClass cachedClass, Class declaringClass, Class[] parameterTypes) {
        super(name, cachedClass, declaringClass, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        try {
            // At least two arguments are needed, or this throws ArrayIndexOutOfBoundsException.
            // The map cast is unchecked, so its key and value types are not verified here.
            return ResourceGroovyMethods.getText((URL) (object), (java.util.Map<java.lang.String, java.lang.Object>) args[0], (java.lang.String) args[1]);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] args) {
        try {
            Object[] adjusted = coerceArgumentsToClasses(args);
            return ResourceGroovyMethods.getText((URL) (object), (java.util.Map<java.lang.String, java.lang.Object>) adjusted[0], (java.lang.String) adjusted[1]);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * Trick javac into accepting a checked throwable.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
