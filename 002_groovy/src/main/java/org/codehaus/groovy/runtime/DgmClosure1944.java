/*
 * Presents StringGroovyMethods.reverse as a meta method with no arguments that returns a String
 * built from the CharSequence receiver. The handle resolved when the class loads is cached and
 * shared, while invoke and doMethodInvoke skip the handle and call reverse directly.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1944 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The lookup signature takes only the receiver, matching the empty argument list of
            // the meta method.
            TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "reverse", MethodType.methodType(String.class, CharSequence.class));
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1944(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(final Object object, final Object[] args) {
        // The args array is never read, so extra arguments are silently ignored here.
        return StringGroovyMethods.reverse((CharSequence) object);
    }

    public final Object doMethodInvoke(final Object object, final Object[] argumentArray) {
        // The coerced result is not stored, because reverse needs only the receiver.
        coerceArgumentsToClasses(argumentArray);
        return StringGroovyMethods.reverse((CharSequence) object);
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
        // The cast erases to Throwable, so this rethrows the lookup failure without wrapping it.
        throw (T) throwable;
    }
}
