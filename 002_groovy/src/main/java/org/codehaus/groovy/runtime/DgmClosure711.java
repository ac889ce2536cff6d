/*
 * Exposes DefaultGroovyMethods.collect(Map, BiFunction) as a meta method, calling it directly on
 * reflective invocation and through a method handle resolved once at class load.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure711 extends GeneratedMetaMethod {
    
    public DgmClosure711(final String name, final CachedClass declaringClass, final Class theClass, final Class[] paramTypes) {
        super(name, declaringClass, theClass, paramTypes);
    }

    public Object invoke(final Object object, final Object[] args) {
        return DefaultGroovyMethods.collect((Map) object, (BiFunction) args[0]);
    }

    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        // Unlike invoke, arguments pass through coerceArgumentsToClasses before args[0] is cast to
        // BiFunction.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.collect((Map) object, (BiFunction) argumentArray[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static final MethodHandle TARGET;

    static {
        try {
            // The method type must match collect exactly, returning List and taking Map and
            // BiFunction; a mismatch fails class initialization.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "collect",
                                         MethodType.methodType(List.class, Map.class, BiFunction.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Erasure makes this cast a no-op, so the original throwable propagates unchanged; the
        // return type only lets callers write throw.
        throw (T) throwable;
    }

}
