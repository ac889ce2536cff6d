/*
 * Exposes the static StringGroovyMethods.bitwiseNegate(CharSequence) as a meta-method on a
 * CharSequence receiver; according to its lookup type, the call returns a Pattern. A method handle
 * to the target is resolved once during class initialization and is handed out by
 * getTargetMethodHandle. Both invoke paths cast the receiver and call the target directly, and
 * neither one passes on any argument.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.regex.Pattern;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1832 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The lookup type Pattern(CharSequence) must match the declared method exactly, or
            // findStatic throws.
            TARGET = MethodHandles.lookup()
                    .findStatic(StringGroovyMethods.class, "bitwiseNegate",
                    MethodType.methodType(Pattern.class, new Class[] { CharSequence.class }));
        } catch (Throwable th) {
            // Throwing the returned RuntimeException satisfies definite assignment for TARGET when
            // the lookup fails.
            throw sneakyThrow(th);
        }
    }

    public DgmClosure1832(final String name, final CachedClass declaringClass,
            Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(final Object object, final Object[] arguments) {
        // Only the receiver is used; an empty or non-empty arguments array gives the same result.
        return StringGroovyMethods.bitwiseNegate((CharSequence) object);
    }

    public final Object doMethodInvoke(final Object object, final Object[] arguments) {
        // The coerced array is ignored because bitwiseNegate has no parameters besides the
        // receiver.
        coerceArgumentsToClasses(arguments);
        return org.codehaus.groovy.runtime.StringGroovyMethods.bitwiseNegate((java.lang.CharSequence) object);
    }

    public MethodHandle getTargetMethodHandle () {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
