/*
 * Exposes DefaultGroovyMethods.any(Iterator, Closure) as a meta method whose receiver is an
 * Iterator and whose single argument is a Closure. Both invoke paths cast and call it directly,
 * returning its boolean boxed. TARGET holds a method handle to the same static method, resolved
 * once during class initialization.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure616 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "any", MethodType.methodType(boolean.class, Iterator.class, Closure.class));
        } catch (Throwable t) {
            // The throwable is rethrown as it is, so a failed lookup aborts class initialization.
            throw sneakyThrow(t);
        }
    }

    public DgmClosure616(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(final Object object, final Object[] arguments) {
        return DefaultGroovyMethods.any((Iterator) object, (Closure) arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        // Unlike invoke, this path coerces the arguments to the declared parameter classes before
        // casting the first one to Closure.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.any((Iterator) object, (Closure) argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
