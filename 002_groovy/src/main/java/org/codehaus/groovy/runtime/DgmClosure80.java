/*
 * Exposes ArrayGroovyMethods.count for int arrays as a meta method taking one IntPredicate
 * argument. The static block resolves a handle to count(int[], IntPredicate) returning Number.
 * invoke and doMethodInvoke instead call count directly with a cast receiver and predicate.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.IntPredicate;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure80 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(
                    ArrayGroovyMethods.class,
                    "count",
                    MethodType.methodType(Number.class, int[].class, IntPredicate.class));
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    public DgmClosure80(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // invoke passes args[0] as it is, so a value that is not an IntPredicate fails with
        // ClassCastException here.
        return ArrayGroovyMethods.count((int[]) object, (IntPredicate) args[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Coercion runs before the cast, so arguments can be converted toward the declared
        // parameter class first.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.count((int[]) object, (IntPredicate) argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
