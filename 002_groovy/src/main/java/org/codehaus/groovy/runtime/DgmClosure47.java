/*
 * Exposes the static collect of ArrayGroovyMethods, which takes an Object array and a Closure and
 * returns a List, as a meta method. The handle is resolved once when the class loads, while invoke
 * and doMethodInvoke call collect directly.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure47 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The type passed to findStatic must match collect(Object[], Closure) returning List
            // exactly; otherwise the lookup throws and class initialization fails.
            TARGET = MethodHandles.lookup().findStatic(
                ArrayGroovyMethods.class,
                "collect",
                MethodType.methodType(List.class, Object[].class, Closure.class)
            );
        } catch (Throwable e) {
            // The throw lets the compiler treat TARGET as definitely assigned; sneakyThrow itself
            // already throws.
            throw sneakyThrow(e);
        }
    }

    public DgmClosure47(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(final Object object, final Object[] arguments) {
        // No coercion here: the receiver must already be an Object[] and arguments[0] a Closure,
        // or a ClassCastException is thrown.
        return ArrayGroovyMethods.collect((Object[]) object, (((Closure) arguments[0])));
    }

    @Override
    public final Object doMethodInvoke(final Object object, final Object[] argumentArray) {
        // Unlike invoke, this path passes the coerced array, not the raw argumentArray, on to
        // collect.
        final Object[] arguments = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.collect((Object[]) object, (((Closure) arguments[0])));
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
