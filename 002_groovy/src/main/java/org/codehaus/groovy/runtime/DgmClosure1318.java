/*
 * Routes Groovy calls of tails on an Iterable receiver to the static
 * DefaultGroovyMethods.tails(Iterable), which returns a List. A handle to that helper is looked up
 * once at class initialization and returned by getTargetMethodHandle, while invoke and
 * doMethodInvoke call the helper directly. The helper takes only the receiver, so no element of
 * the arguments array is passed on.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1318 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(
                    DefaultGroovyMethods.class,
                    "tails",
                    MethodType.methodType(java.util.List.class, Iterable.class)
            );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1318(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return DefaultGroovyMethods.tails(
            (Iterable) object
        );
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        coerceArgumentsToClasses(arguments);
        return DefaultGroovyMethods.tails(
            (Iterable) object
        );
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked lookup exceptions are
     * rethrown without a throws clause; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
