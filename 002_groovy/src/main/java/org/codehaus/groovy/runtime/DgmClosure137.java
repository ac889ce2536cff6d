/*
 * Exposes the static ArrayGroovyMethods.equals(boolean[], boolean[]) as a meta method: the
 * receiver is the first array and the single argument is the second. Both invoke paths box the
 * boolean result, and doMethodInvoke coerces its arguments first. getTargetMethodHandle returns a
 * handle to the same method, resolved once per class load.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure137 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "equals", MethodType.methodType(boolean.class, boolean[].class, boolean[].class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure137(String name, CachedClass clazz, Class returnType, Class[] parameters) {
        super(name, clazz, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // Both casts must succeed before the comparison runs; a short[] argument, for example,
        // throws ClassCastException here.
        return Boolean.valueOf(ArrayGroovyMethods.equals((boolean[]) object, (boolean[]) args[0]));
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return Boolean.valueOf(ArrayGroovyMethods.equals((boolean[]) object, (boolean[]) argumentArray[0]));
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings({"unchecked"})
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
