/*
 * Adapts the static DefaultGroovyMethods.inject(Object, BinaryOperator) to GeneratedMetaMethod,
 * taking any receiver and one BinaryOperator argument. invoke casts arguments[0] straight away,
 * while doMethodInvoke runs the array through coerceArgumentsToClasses before making the same
 * call. getTargetMethodHandle returns a handle to that method, resolved once when the class
 * initializes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.BinaryOperator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1010 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The lookup targets Object inject(Object, BinaryOperator); if that method is missing
            // or inaccessible, the exception passes through rethrow and class initialization
            // fails.
            TARGET = MethodHandles.lookup().findStatic(org.codehaus.groovy.runtime.DefaultGroovyMethods.class, "inject", MethodType.methodType(Object.class, Object.class, BinaryOperator.class));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public DgmClosure1010(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        // The raw BinaryOperator cast checks only the interface, not its type arguments, and the
        // Object cast accepts any receiver, null included.
        return DefaultGroovyMethods.inject((Object) object, (BinaryOperator) arguments[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Element 0 of the coerced array is what gets cast, so it must be a BinaryOperator after
        // coercion.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.inject((Object) object, (BinaryOperator) argumentArray[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Throws any Throwable unchecked; the return type only lets callers write "throw rethrow(t)".
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
