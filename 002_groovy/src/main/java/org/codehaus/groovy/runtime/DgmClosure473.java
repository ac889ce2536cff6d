/*
 * Exposes the no-argument static sum of ArrayGroovyMethods over an Object array as a meta method,
 * returning Object. The handle is resolved once when the class loads, and both invoke paths call
 * sum directly on the receiver.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure473 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The lookup fixes the signature as sum(Object[]) returning Object; any mismatch makes
            // findStatic fail and aborts class loading.
            TARGET = MethodHandles.lookup().findStatic(
                ArrayGroovyMethods.class,
                "sum",
                MethodType.methodType(Object.class, Object[].class)
            );
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure473(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(final Object object, final Object[] arguments) {
        // Only the receiver is used; arguments never reach sum.
        return ArrayGroovyMethods.sum((Object[]) object);
    }

    @Override
    public final Object doMethodInvoke(final Object object, final Object[] argumentArray) {
        // The coerced array is discarded, so argumentArray has no effect on the result.
        coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.sum((Object[]) object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // After type erasure this cast does nothing, so the original throwable is rethrown
        // unchanged even if it is checked.
        throw (T) t;
    }
}
