/*
 * Adapts DefaultGroovyMethods.takeWhile(Iterable, Closure) to Groovy meta-method dispatch for
 * Iterable receivers, the overload whose condition is a Closure. The static handle is resolved
 * once when the class initializes and returned for handle-based call sites. invoke and
 * doMethodInvoke call the helper directly, casting the receiver to Iterable and the first argument
 * to Closure, and doMethodInvoke coerces the arguments first.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1328 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // Closure in the lookup type selects this overload rather than the Predicate one,
            // which shares the name takeWhile and the Iterable receiver.
            TARGET = MethodHandles.lookup().findStatic(
                    DefaultGroovyMethods.class,
                    "takeWhile",
                    MethodType.methodType(java.util.Collection.class, Iterable.class, Closure.class)
            );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1328(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return DefaultGroovyMethods.takeWhile(
            (Iterable) object,
            (Closure) arguments[0]
        );
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        arguments = coerceArgumentsToClasses(arguments);
        return DefaultGroovyMethods.takeWhile(
            (Iterable) object,
            (Closure) arguments[0]
        );
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
