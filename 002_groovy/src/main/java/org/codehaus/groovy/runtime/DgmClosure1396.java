/*
 * Exposes the static DefaultGroovyMethods.toUnique(List) as a GeneratedMetaMethod, callable
 * reflectively or through a method handle resolved once at class initialization. The target takes
 * only the List receiver, so no call argument reaches it.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1396 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // The lookup type must be exactly List returned from one List parameter, or findStatic
            // fails.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "toUnique", MethodType.methodType(List.class, List.class));
        } catch (Throwable e) {
            // Rethrowing keeps the lookup failure's original type while aborting initialization,
            // and satisfies definite assignment of TARGET.
            throw rethrowUnchecked(e);
        }
    }

    public DgmClosure1396(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // The receiver must be a List, or the cast throws ClassCastException.
        return DefaultGroovyMethods.toUnique((List) object);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        // Coercion runs as in the other dispatch path, but only the receiver is passed on.
        arguments = coerceArgumentsToClasses(arguments);
        return DefaultGroovyMethods.toUnique((List) object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The erased cast to T lets a checked throwable escape undeclared.
        throw (T) thrown;
    }
}
