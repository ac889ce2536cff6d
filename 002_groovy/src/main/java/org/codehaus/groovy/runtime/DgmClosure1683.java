/*
 * Adapts the static filterLine(File, Closure) of ResourceGroovyMethods into a meta method: the
 * File arrives as the receiver and the Closure as the first element of args, and the resulting
 * Writable is returned. invoke casts the arguments as given, while doMethodInvoke coerces them
 * first. A handle to the same target is resolved once, when the class initializes, and
 * getTargetMethodHandle returns it.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;
import groovy.lang.Writable;

import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1683 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The method type lists the return type first, so this resolves Writable
            // filterLine(File, Closure); if findStatic fails, the rethrow from a static
            // initializer stops the class from initializing.
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "filterLine", MethodType.methodType(Writable.class, File.class, Closure.class));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public DgmClosure1683(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        try {
            // A receiver that is not a File, or a first argument that is not a Closure, fails the
            // cast with ClassCastException, and an empty args array fails with
            // ArrayIndexOutOfBoundsException.
            return ResourceGroovyMethods.filterLine((File) object, (Closure) args[0]);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] args) {
        try {
            // The converted values are read from the returned array args2, not from the original
            // args.
            Object[] args2 = coerceArgumentsToClasses(args);
            return ResourceGroovyMethods.filterLine((File) object, (Closure) args2[0]);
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
        throw (T) th;
    }
}
