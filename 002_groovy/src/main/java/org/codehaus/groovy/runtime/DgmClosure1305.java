/*
 * Exposes DefaultGroovyMethods.sum(Iterable) as a generated meta method. A static initializer
 * resolves a method handle for the same static method, which getTargetMethodHandle returns. Both
 * invoke and doMethodInvoke call sum directly on the receiver cast to Iterable, and the argument
 * array plays no part in the call.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1305 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // A lookup failure is rethrown unchanged through sneakyThrow, so loading this class
            // fails rather than leaving the handle null.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "sum", MethodType.methodType(Object.class, new Class[]{Iterable.class}));
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1305(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(final Object object, final Object[] arguments) {
        // A receiver that is not an Iterable raises ClassCastException here.
        return DefaultGroovyMethods.sum((Iterable) object);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] arguments) {
        arguments = coerceArgumentsToClasses(arguments);
        return DefaultGroovyMethods.sum((Iterable) object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }
}
