/*
 * Adapts the static ArrayGroovyMethods.each(double[], DoubleConsumer) to the GeneratedMetaMethod
 * contract, so a double[] receiver can take one DoubleConsumer argument. invoke casts and calls
 * directly, while doMethodInvoke first passes the arguments through coerceArgumentsToClasses.
 * getTargetMethodHandle returns a handle to the same static method, resolved once when the class
 * initializes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.DoubleConsumer;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure100 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // findStatic needs the exact signature double[] each(double[], DoubleConsumer); if it
            // doesn't match, the exception escapes the static initializer and the class fails to
            // initialize.
            TARGET = MethodHandles.lookup().findStatic(org.codehaus.groovy.runtime.ArrayGroovyMethods.class, "each", MethodType.methodType(double[].class, double[].class, DoubleConsumer.class));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public DgmClosure100(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        // The receiver must be a double[] and arguments[0] a DoubleConsumer, or the casts throw
        // ClassCastException; only the first argument is read.
        return ArrayGroovyMethods.each((double[]) object, (DoubleConsumer) arguments[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.each((double[]) object, (DoubleConsumer) argumentArray[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Throws any Throwable unchecked; the return type only lets callers write "throw rethrow(t)".
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
