/*
 * Exposes StringGroovyMethods.splitEachLine(CharSequence, CharSequence, Closure) as a meta method
 * and resolves a MethodHandle for it once, when the class loads. Both invoke paths cast the
 * receiver and the two arguments, call the static method directly, and rethrow any Throwable
 * unchanged.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1949 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "splitEachLine", MethodType.methodType(Object.class, CharSequence.class, CharSequence.class, Closure.class));
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1949(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(final Object object, final Object[] args) {
        try {
            // A wrong argument type, or an array shorter than two, fails here with
            // ClassCastException or ArrayIndexOutOfBoundsException, which the catch rethrows as
            // is.
            return StringGroovyMethods.splitEachLine((CharSequence) object, (CharSequence) args[0], (Closure) args[1]);
        } catch (final Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        try {
            argumentArray = coerceArgumentsToClasses(argumentArray);
            return StringGroovyMethods.splitEachLine((CharSequence) object, (CharSequence) argumentArray[0], (Closure) argumentArray[1]);
        } catch (final Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * @param throwable a throwable
     * @param <T>       the type of {@code throwable}
     * @return a {@link RuntimeException} instance (never)
     * @throws T this method never returns normally since it always throws {@code throwable}
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
        // The cast to the erased type T is unchecked, so the original throwable is thrown without
        // being wrapped or declared. The RuntimeException return type only lets callers write
        // throw sneakyThrow(...), so the compiler treats that path as ending.
        throw (T) throwable;
    }
}
