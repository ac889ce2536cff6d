/*
 * Exposes the static ArrayGroovyMethods.sum(double[], DoubleUnaryOperator) as a meta method, with
 * the receiver cast to double[] and the one call argument cast to DoubleUnaryOperator. The
 * primitive double result is autoboxed to Double when returned as Object. The class-wide
 * MethodHandle, set in the static block, targets the same method with its primitive return type.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.DoubleUnaryOperator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure466 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // The lookup fails unless a static sum with exactly this double-returning signature
            // exists, and the failure then stops class initialization.
            TARGET = MethodHandles.lookup().findStatic(
                ArrayGroovyMethods.class,
                "sum",
                MethodType.methodType(
                 double.class,
                     double[].class, DoubleUnaryOperator.class)
            );
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public DgmClosure466(String name, CachedClass cachedClass, Class declaringClass, Class[] parameterTypes){
        super(name, cachedClass, declaringClass, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args){
        // No coercion here: a first argument that is not a DoubleUnaryOperator throws
        // ClassCastException.
        return ArrayGroovyMethods.sum((double[])object, (DoubleUnaryOperator) args[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object,Object[] argument){
        // Coercion replaces the arguments before the cast, which can let a value that is not yet a
        // DoubleUnaryOperator be turned into one.
        argument = coerceArgumentsToClasses(argument);
        return ArrayGroovyMethods.sum((double[])object, (DoubleUnaryOperator) argument[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * Rethrows without wrapping, relying on an erased cast to T.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
