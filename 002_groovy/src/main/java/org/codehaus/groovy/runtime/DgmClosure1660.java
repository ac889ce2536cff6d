/*
 * Wraps ResourceGroovyMethods.directorySize as a meta method on File receivers with no extra
 * arguments. It provides a direct invocation path and a method handle looked up once at class
 * initialization.
 */
package org.codehaus.groovy.runtime;

import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1660 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // Long.TYPE names the primitive long return type, so the handle's type is long(File).
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "directorySize", MethodType.methodType(Long.TYPE, File.class));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public DgmClosure1660(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object target, Object[] args) {
        try {
            // The primitive long result is autoboxed to a Long to fit the Object return type.
            return ResourceGroovyMethods.directorySize((File) target);
        } catch (Throwable e) {
            // Any throwable, checked or not, propagates unchanged and unwrapped, so callers see
            // the target's own exception.
            throw rethrow$(e);
        }
    }

    public final Object doMethodInvoke(Object target, Object[] args) {
        try {
            coerceArgumentsToClasses(args);
            return ResourceGroovyMethods.directorySize((File) target);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }
}
