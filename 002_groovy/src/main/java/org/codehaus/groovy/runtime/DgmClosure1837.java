/*
 * Exposes the static StringGroovyMethods.collectReplacements(String, List) as a meta-method on a
 * String receiver that takes a single List argument. A method handle to the target is looked up
 * once when the class initializes and is returned by getTargetMethodHandle. invoke passes
 * arguments[0] through unchanged, whereas doMethodInvoke takes the List from the result of
 * coerceArgumentsToClasses before calling the same target.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1837 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The lookup type String(String, List) ties this handle to the String receiver
            // overload.
            TARGET = MethodHandles.lookup()
                    .findStatic(StringGroovyMethods.class, "collectReplacements",
                    MethodType.methodType(String.class, new Class[] { String.class, List.class }));
        } catch (Throwable th) {
            // Rethrown unchecked, so a missing target appears as a failure to initialize this
            // class.
            throw sneakyThrow(th);
        }
    }

    public DgmClosure1837(final String name, final CachedClass declaringClass,
            Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(final Object object, final Object[] arguments) {
        // A receiver that is not a String, or an argument that is not a List, throws
        // ClassCastException.
        return StringGroovyMethods.collectReplacements((String) object, (List) arguments[0]);
    }

    public final Object doMethodInvoke(final Object object, final Object[] arguments) {
        final Object[] coercedArguments = coerceArgumentsToClasses(arguments);
        // Taken from the coerced copy, so doMethodInvoke and invoke can pass different objects for
        // the same call.
        final List replacements = (List) coercedArguments[0];
        return org.codehaus.groovy.runtime.StringGroovyMethods.collectReplacements((java.lang.String) object, replacements);
    }

    public MethodHandle getTargetMethodHandle () {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
