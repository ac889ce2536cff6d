/*
 * Exposes IOGroovyMethods.withCloseable as a meta method for a Closeable receiver. Both invoke
 * paths cast the receiver and the first argument and call the static method directly. A method
 * handle to the same method is resolved once when the class loads, for callers that ask for a
 * handle.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.Closeable;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * This class provides the same functionality as a MetaMethod created by
 * reflection on the IOGroovyMethods#withCloseable(Closeable, Closure) method.
 */
public class DgmClosure1572 extends GeneratedMetaMethod {

    /**
     * Resolved once in the static initializer and shared by every instance. It points at the same
     * static method that the invoke paths call directly.
     */
    private final static MethodHandle TARGET;

    static {
        try {
            // findStatic matches the exact signature: Object returned from (Closeable, Closure).
            // If no such method exists, the lookup throws and class initialization fails.
            TARGET = MethodHandles.lookup().findStatic(IOGroovyMethods.class, "withCloseable", MethodType.methodType(Object.class, Closeable.class, Closure.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1572(final String theMethod, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(theMethod, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(final Object object, final Object[] argumentArray) {
        try {
            // The receiver must be a Closeable and argumentArray[0] a Closure, or the casts throw
            // ClassCastException. Any throwable from the call is passed on unchanged.
            return IOGroovyMethods.withCloseable((Closeable) object, (Closure) argumentArray[0]);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        try {
            // Unlike invoke, this path first replaces the arguments with the result of the
            // inherited coerceArgumentsToClasses, then makes the same call.
            argumentArray = coerceArgumentsToClasses(argumentArray);
            return IOGroovyMethods.withCloseable((Closeable) object, (Closure) argumentArray[0]);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape without a throws clause. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(e) and
        // satisfy the compiler.
        throw (T) thrown;
    }
}
