/*
 * Exposes ArrayGroovyMethods.contains for double arrays as a runtime meta-method. It can be called
 * reflectively through invoke or doMethodInvoke, or directly through the MethodHandle resolved at
 * class initialization. Each path casts the receiver to double[] and forwards only args[0].
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure67 extends GeneratedMetaMethod {

    public DgmClosure67(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(final Object object, final Object[] args) {
        // A receiver that is not a double[] throws ClassCastException here, and arguments after
        // the first are ignored.
        return ArrayGroovyMethods.contains((double[])object, args[0]);
    }

    public final Object doMethodInvoke(final Object object, Object[] args) {
        // Unlike invoke, this path sends the arguments through coerceArgumentsToClasses before
        // forwarding the first.
        args = coerceArgumentsToClasses(args);
        return ArrayGroovyMethods.contains((double[])object, args[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static final MethodHandle TARGET;

    static {
        try {
            // The method type must exactly match the static signature boolean contains(double[],
            // Object), or the lookup fails during class initialization.
            TARGET = MethodHandles.lookup().findStatic(
                ArrayGroovyMethods.class,
                "contains",
                MethodType.methodType(boolean.class, double[].class, Object.class)
            );
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The generic throws clause lets any Throwable escape unwrapped.
     */
    @SuppressWarnings("unchecked") private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }
}
