/*
 * Exposes the static StringGroovyMethods.center(CharSequence, Number) as a meta-method: the
 * receiver is the CharSequence and the single argument is a Number. The method handle is resolved
 * once at class initialization. invoke casts arguments[0] as given, while doMethodInvoke reads the
 * Number from the array returned by coerceArgumentsToClasses. Both paths return the String that
 * center produces.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1834 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The lookup type String(CharSequence, Number) picks the overload taking a Number.
            TARGET = MethodHandles.lookup()
                    .findStatic(StringGroovyMethods.class, "center",
                    MethodType.methodType(String.class, new Class[] { CharSequence.class, Number.class }));
        } catch (Throwable th) {
            // Declaring a RuntimeException return lets this throw end the block, so a lookup
            // failure stops class initialization.
            throw sneakyThrow(th);
        }
    }

    public DgmClosure1834(final String name, final CachedClass declaringClass,
            Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(final Object object, final Object[] arguments) {
        // Without coercion, a non-Number argument throws ClassCastException, and an empty array
        // throws ArrayIndexOutOfBoundsException.
        return StringGroovyMethods.center((CharSequence) object, (Number) arguments[0]);
    }

    public final Object doMethodInvoke(final Object object, final Object[] arguments) {
        final Object[] coercedArguments = coerceArgumentsToClasses(arguments);
        // Read from the coerced array, so this path sees the argument after
        // coerceArgumentsToClasses has run on it.
        final Number numberOfChars = (Number) coercedArguments[0];
        return StringGroovyMethods.center((java.lang.CharSequence) object, numberOfChars);
    }

    public MethodHandle getTargetMethodHandle () {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
