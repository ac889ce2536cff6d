/*
 * Exposes the static getBytes(URL) of ResourceGroovyMethods as a meta method whose receiver is a
 * URL, which takes no other arguments and returns the byte array from the target. Both invoke
 * paths cast only the receiver, and throwables raised by the target pass through sneakyThrow
 * unchanged. The handle is resolved once at class initialization and serves getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.net.URL;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1693 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "getBytes", MethodType.methodType(byte[].class, URL.class));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public DgmClosure1693(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        try {
            return ResourceGroovyMethods.getBytes((URL) object);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] args) {
        try {
            coerceArgumentsToClasses(args);
            return ResourceGroovyMethods.getBytes((URL) object);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not,
        // propagates as it is; the RuntimeException return type only lets callers write throw
        // sneakyThrow(th), so the compiler treats the catch block as ending there.
        throw (T) th;
    }
}
