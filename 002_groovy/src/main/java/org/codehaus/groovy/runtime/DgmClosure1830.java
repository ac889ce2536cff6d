/*
 * Exposes the static StringGroovyMethods.asType(CharSequence, Class) as a meta-method: the
 * receiver is the CharSequence and the single argument is the target Class. The method handle is
 * resolved once at class initialization. invoke passes the raw argument through, but
 * doMethodInvoke first runs it through coerceArgumentsToClasses and reads the Class from the
 * returned copy.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1830 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The lookup type is Object(CharSequence, Class), and the handle keeps exactly those
            // parameter types.
            TARGET = MethodHandles.lookup()
                    .findStatic(StringGroovyMethods.class, "asType",
                    MethodType.methodType(Object.class, new Class[] { CharSequence.class, Class.class }));
        } catch (Throwable th) {
            // Rethrown unchecked, so a missing or inaccessible target surfaces when the class is
            // first initialized.
            throw sneakyThrow(th);
        }
    }

    public DgmClosure1830(final String name, final CachedClass declaringClass,
            Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(final Object object, final Object[] arguments) {
        // No coercion on this path: arguments[0] must already be a Class, and an empty array
        // throws ArrayIndexOutOfBoundsException.
        return StringGroovyMethods.asType((CharSequence) object, (Class) arguments[0]);
    }

    public final Object doMethodInvoke(final Object object, final Object[] arguments) {
        final Object[] coercedArguments = coerceArgumentsToClasses(arguments);
        // The Class is taken from the coerced array, not the caller's original array.
        final Class type = (Class) coercedArguments[0];
        return StringGroovyMethods.asType((java.lang.CharSequence) object, type);
    }

    public MethodHandle getTargetMethodHandle () {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
