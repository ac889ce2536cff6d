/*
 * Lets Groovy call DefaultGroovyMethods.takeIf(Object, Predicate) on a receiver of any type,
 * passing the receiver through uncast with a Predicate as the only argument. The handle to that
 * static helper is resolved once at class initialization. invoke casts arguments[0] straight to
 * Predicate, whereas doMethodInvoke first coerces the arguments and then casts the first element
 * of the coerced array.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.Predicate;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1324 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(
                    DefaultGroovyMethods.class,
                    "takeIf",
                    MethodType.methodType(Object.class, Object.class, Predicate.class)
            );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1324(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return DefaultGroovyMethods.takeIf(object, (Predicate) arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        // Indexing the returned array, not the original arguments, makes the helper receive the
        // coerced value.
        return DefaultGroovyMethods.takeIf(object, (Predicate) coerceArgumentsToClasses(arguments)[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
