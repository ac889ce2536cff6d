/*
 * Exposes the static ArrayGroovyMethods.putAt(int[], IntRange, Iterable) as a meta-method that
 * takes two arguments, the range and then the values. The target is void, so both invoke paths
 * return null after calling it. The cached handle has the same three-parameter shape for callers
 * that link by handle.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.IntRange;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure401 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // The lookup names void.class as the return type, matching the target that only
            // mutates the array in place.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "putAt", MethodType.methodType (void.class, int[].class, IntRange.class, Iterable.class));
        } catch (Throwable e) {throw sneakyThrow(e);}
    }

    public DgmClosure401(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] args) {
        // The argument order is fixed: args[0] is the IntRange and args[1] the Iterable, so
        // swapped arguments fail their casts.
        ArrayGroovyMethods.putAt((int[])object, (IntRange)args[0], (Iterable)args[1]);
        return null;
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        ArrayGroovyMethods.putAt((int[])object, (IntRange)argumentArray[0], (Iterable)argumentArray[1]);
        return null;
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // marking method is throwing undeclared throwable
    private static <T extends Throwable>RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
