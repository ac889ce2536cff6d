/*
 * Exposes StringGroovyMethods.replaceAll(CharSequence, Pattern, Closure) as a meta method. The
 * receiver and the two arguments are cast to those types and passed straight to the static method.
 * A MethodHandle for the same method is resolved once, when the class loads, and handed out for
 * handle-based dispatch.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.regex.Pattern;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1938 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The lookup must match the exact parameter and return types, so any mismatch fails
            // here, during class initialization.
            TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "replaceAll", MethodType.methodType(String.class, CharSequence.class, Pattern.class, Closure.class));
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1938(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(final Object object, final Object[] args) {
        return StringGroovyMethods.replaceAll((CharSequence) object, (Pattern) args[0], (Closure) args[1]);
    }

    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        // Arguments are first coerced toward the declared parameter classes before the casts
        // below, whereas invoke casts args as given.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return StringGroovyMethods.replaceAll((CharSequence) object, (Pattern) argumentArray[0], (Closure) argumentArray[1]);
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
        throw (T) throwable;
    }
}
