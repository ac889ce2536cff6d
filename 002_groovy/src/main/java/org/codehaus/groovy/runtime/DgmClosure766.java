/*
 * Exposes the static DefaultGroovyMethods.count(Iterable, Closure) as a meta method whose receiver
 * is the Iterable and whose one argument is the Closure. invoke casts and forwards directly, while
 * doMethodInvoke coerces the arguments before the same call. A method handle to the target is
 * resolved once, at class load.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure766 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The type must match exactly (Number return, Iterable then Closure parameters), or
            // findStatic throws and class initialization aborts.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "count", MethodType.methodType(Number.class, new Class[] { Iterable.class, Closure.class }));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure766(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.count((Iterable) object, (Closure) args[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.count((Iterable) object, (Closure) argumentArray[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast to T lets a checked exception escape without a throws clause, so
        // nothing is ever returned.
        throw (T) throwable;
    }
}
