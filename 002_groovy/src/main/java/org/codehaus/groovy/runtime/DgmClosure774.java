/*
 * Wraps DefaultGroovyMethods.count(Iterable, BiPredicate, Object) as a meta method. The receiver
 * is cast to Iterable and the first argument to BiPredicate, and the second argument is passed on
 * untyped. invoke forwards without conversion, while doMethodInvoke coerces the argument array
 * before the same call. The target's method handle is looked up once, during static
 * initialization.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.BiPredicate;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure774 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // Listing three parameters selects the BiPredicate-and-value overload of count rather
            // than the Closure one, and any lookup failure is rethrown unchecked from the
            // initializer.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "count", MethodType.methodType(Number.class, new Class[] { Iterable.class, BiPredicate.class, Object.class }));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure774(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.count((Iterable) object, (BiPredicate) args[0], args[1]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.count((Iterable) object, (BiPredicate) argumentArray[0], argumentArray[1]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
