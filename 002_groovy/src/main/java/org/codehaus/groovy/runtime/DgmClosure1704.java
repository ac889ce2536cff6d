/*
 * Exposes ResourceGroovyMethods.leftShift(File, Object) as a meta-method on File that takes one
 * argument of any type and returns the File result. invoke passes args[0] straight through, while
 * doMethodInvoke passes the first element of the coerced array instead. Both catch any throwable
 * and rethrow it as is, and the handle found once at class load backs getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1704
        extends GeneratedMetaMethod {

    private final static MethodHandle TARGET;

    static {
        try {
            // The handle type must match the target exactly, File returned from (File, Object), or
            // findStatic fails and the class cannot initialize.
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "leftShift", MethodType.methodType(File.class, new java.lang.Class[]{File.class, Object.class}));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1704(String name, CachedClass cachedClass, Class declaringClass, Class[] parameterTypes) {
        super(name, cachedClass, declaringClass, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        try {
            return ResourceGroovyMethods.leftShift((File) (object), args[0]);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] args) {
        try {
            Object[] adjusted = coerceArgumentsToClasses(args);
            return ResourceGroovyMethods.leftShift((File) (object), adjusted[0]);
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
