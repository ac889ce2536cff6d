/*
 * Exposes ArrayGroovyMethods.any(int[], Closure) as a meta method: the receiver is cast to int[],
 * args[0] is cast to Closure, and the boolean result comes back boxed. invoke casts the raw
 * arguments, while doMethodInvoke first coerces them through coerceArgumentsToClasses. The
 * MethodHandle for the same static method is built once in the static block and shared through
 * getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * An optimized method wrapper for the ArrayGroovyMethods.any method.
 */
public class DgmClosure6 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "any", MethodType.methodType(boolean.class, new Class[] {int[].class, Closure.class}));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public DgmClosure6(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    /**
     * A receiver or argument of another type fails here with ClassCastException instead of being
     * converted.
     */
    public Object invoke(Object object, Object[] args) {
        return ArrayGroovyMethods.any((int[]) object,
            (Closure) args[0]);
    }
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.any((int[]) object,
            (Closure) argumentArray[0]);
    }
    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T { throw (T) ex; }
}
