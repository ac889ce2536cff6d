/*
 * Routes Groovy calls of takeWhile with a java.util.function.Predicate condition on an Iterable
 * receiver to the matching static DefaultGroovyMethods overload, which returns a Collection. Its
 * handle is looked up once at class initialization. The direct call paths cast the receiver to
 * Iterable and the first argument to Predicate, so a caller passing another kind of object gets a
 * ClassCastException.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.Predicate;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1329 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(
                    DefaultGroovyMethods.class,
                    "takeWhile",
                    MethodType.methodType(java.util.Collection.class, Iterable.class, Predicate.class)
            );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1329(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return DefaultGroovyMethods.takeWhile(
            (Iterable) object,
            (Predicate) arguments[0]
        );
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        // Coercion happens before the Predicate cast, so the cast applies to the converted
        // argument rather than the caller's raw value.
        arguments = coerceArgumentsToClasses(arguments);
        return DefaultGroovyMethods.takeWhile(
            (Iterable) object,
            (Predicate) arguments[0]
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
