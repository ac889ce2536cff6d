/*
 * Adapts the static getExtension(File) of ResourceGroovyMethods into a meta method on File
 * receivers that returns a String. No arguments are read. The handle resolved in the static
 * initializer is returned by getTargetMethodHandle, and a failed lookup stops the class from
 * initializing.
 */
package org.codehaus.groovy.runtime;

import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1695 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "getExtension", MethodType.methodType(String.class, File.class));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public DgmClosure1695(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // Only the receiver is cast, so a receiver that is not a File raises ClassCastException,
        // while a null receiver passes the cast and reaches getExtension as null.
        return ResourceGroovyMethods.getExtension((File) object);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] args) {
        coerceArgumentsToClasses(args);
        return ResourceGroovyMethods.getExtension((File) object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        // The returned handle has the type (File)String, which matches the direct call made in
        // both invoke methods.
        return TARGET;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
