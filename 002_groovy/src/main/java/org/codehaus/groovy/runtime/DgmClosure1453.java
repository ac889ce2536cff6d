/*
 * Exposes the static DefaultGroovyMethods.withCollectedValues(Iterable, Function) as a meta
 * method: the receiver itself is cast to Iterable, the single argument to Function, and the
 * returned Map is passed back. The MethodHandle for that signature is found once during class
 * initialization and served by getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;
import java.util.function.Function;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1453 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "withCollectedValues", MethodType.methodType(Map.class, Iterable.class, Function.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1453(final java.lang.String name, final CachedClass declaringClass, final java.lang.Class returnType, final java.lang.Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        // The receiver carries the collection, so args holds only the Function, at index zero.
        return DefaultGroovyMethods.withCollectedValues((java.lang.Iterable) object, (Function) args [0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.withCollectedValues((java.lang.Iterable) object, (Function) argumentArray [0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * Declared to return RuntimeException only so callers can write throw in front of it; the
     * method itself never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
