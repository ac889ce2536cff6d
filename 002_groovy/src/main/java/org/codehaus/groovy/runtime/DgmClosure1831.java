/*
 * Exposes the static StringGroovyMethods.asType(String, Class) as a meta-method on a String
 * receiver, with a single argument giving the target Class. The method handle is looked up once at
 * class initialization for getTargetMethodHandle. invoke casts the raw argument directly, whereas
 * doMethodInvoke uses the array returned by coerceArgumentsToClasses, so the two paths can receive
 * differently shaped arguments.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1831 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The receiver type in this lookup is String, so findStatic selects the String
            // overload of asType.
            TARGET = MethodHandles.lookup()
                    .findStatic(StringGroovyMethods.class, "asType",
                    MethodType.methodType(Object.class, new Class[] { String.class, Class.class }));
        } catch (Throwable th) {
            // A failed lookup is rethrown without being wrapped here, which leaves the class
            // uninitialized.
            throw sneakyThrow(th);
        }
    }

    public DgmClosure1831(final String name, final CachedClass declaringClass,
            Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(final Object object, final Object[] arguments) {
        // A non-String receiver, or an argument that is not a Class, throws ClassCastException.
        return StringGroovyMethods.asType((String) object, (Class) arguments[0]);
    }

    public final Object doMethodInvoke(final Object object, final Object[] arguments) {
        final Object[] coercedArguments = coerceArgumentsToClasses(arguments);
        // The Class argument comes from the coerced copy rather than from the original arguments
        // array.
        return org.codehaus.groovy.runtime.StringGroovyMethods.asType((java.lang.String) object, (java.lang.Class) coercedArguments[0]);
    }

    public MethodHandle getTargetMethodHandle () {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
