/*
 * Exposes ArrayGroovyMethods.partitionPoint, taking an int array receiver plus an IntRange and an
 * IntPredicate, as a meta-method. Both invoke paths cast the receiver and first two arguments and
 * call the static method directly, while a handle to the same method is resolved once at class
 * load.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.IntRange;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.IntPredicate;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure384 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "partitionPoint", MethodType.methodType(int.class, int[].class, IntRange.class, IntPredicate.class));
        } catch (Throwable t) {
            // Any lookup failure is rethrown as-is, escaping the static initializer without being
            // wrapped.
            throw sneakyThrow(t);
        }
    }

    public DgmClosure384(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(final Object object, final Object[] arguments) {
        return ArrayGroovyMethods.partitionPoint((int[]) object, (IntRange) arguments[0], (IntPredicate) arguments[1]);
    }

    @Override
    public final Object doMethodInvoke(final Object object, final Object[] argumentArrays) {
        // Unlike invoke, arguments are first coerced to the parameter classes so the casts below
        // accept convertible values.
        final Object[] arguments = coerceArgumentsToClasses(argumentArrays);
        return ArrayGroovyMethods.partitionPoint((int[]) object, (IntRange) arguments[0], (IntPredicate) arguments[1]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
