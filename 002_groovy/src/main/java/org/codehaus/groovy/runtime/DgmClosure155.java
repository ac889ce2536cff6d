/*
 * Exposes the static ArrayGroovyMethods.findAll(Object[], Closure) as a Groovy meta method,
 * passing the receiver as the array and the first argument as the filtering closure. The target
 * MethodHandle is looked up once during class initialization. Here the invoke paths have no try
 * block, so exceptions from the cast or the closure propagate directly.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure155 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "findAll", MethodType.methodType(List.class, Object[].class, Closure.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure155(final String name, final CachedClass cachedClass, final Class c, final Class[] parameterTypes) {
        super(name, cachedClass, c, parameterTypes);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        // A receiver that is not an Object[] fails here with ClassCastException, and an empty args
        // array with an index error.
        return ArrayGroovyMethods.findAll((Object[])object, (Closure)args[0]);
    }

    @Override
    public final Object doMethodInvoke(final Object object, final Object[] argumentArray) {
        // Arguments are coerced to the declared parameter classes before args[0] is cast to
        // Closure.
        final Object[] args = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.findAll((Object[])object, (Closure)args[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
}
