/*
 * Exposes the static StringGroovyMethods.asBoolean(Matcher) as a meta-method on a Matcher receiver
 * with no other arguments. A method handle to the target is resolved once during class
 * initialization for getTargetMethodHandle, while the two invoke paths cast the receiver and call
 * the target directly.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.regex.Matcher;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1828 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The lookup type names the primitive boolean return, and findStatic only succeeds if
            // that matches the declared signature exactly.
            TARGET = MethodHandles.lookup()
                    .findStatic(StringGroovyMethods.class, "asBoolean",
                    MethodType.methodType(boolean.class, new Class[] { Matcher.class }));
        } catch (Throwable th) {
            // Declaring a RuntimeException return lets this throw statement end the block, so a
            // lookup failure stops class initialization.
            throw sneakyThrow(th);
        }
    }

    public DgmClosure1828(final String name, final CachedClass declaringClass,
            Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(final Object object, final Object[] arguments) {
        // The primitive boolean result is autoboxed to Boolean to fit the Object return type.
        return StringGroovyMethods.asBoolean((Matcher) object);
    }

    public final Object doMethodInvoke(final Object object, final Object[] arguments) {
        // asBoolean has no parameter besides the receiver, so nothing from the coerced arguments
        // is passed on.
        coerceArgumentsToClasses(arguments);
        return org.codehaus.groovy.runtime.StringGroovyMethods.asBoolean((java.util.regex.Matcher) object);
    }

    public MethodHandle getTargetMethodHandle () {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
