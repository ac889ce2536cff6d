/*
 * Exposes DefaultGroovyMethods.asUnmodifiable for SortedMap receivers as a runtime meta-method. It
 * can be called reflectively through invoke or doMethodInvoke, or directly through a MethodHandle
 * looked up once in the static initializer. Every path passes only the receiver, cast to
 * SortedMap.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.SortedMap;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure670 extends GeneratedMetaMethod {

    public DgmClosure670(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(final Object object, final Object[] args) {
        // args is never read, because the target takes no parameters beyond the receiver. A
        // receiver that is not a SortedMap throws ClassCastException.
        return DefaultGroovyMethods.asUnmodifiable((SortedMap)object);
    }

    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);
        return DefaultGroovyMethods.asUnmodifiable((SortedMap)object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static final MethodHandle TARGET;

    static {
        try {
            // The method type is exactly SortedMap(SortedMap), which selects the SortedMap
            // overload of asUnmodifiable.
            TARGET = MethodHandles.lookup().findStatic(
                DefaultGroovyMethods.class,
                "asUnmodifiable",
                MethodType.methodType(SortedMap.class, SortedMap.class)
            );
        } catch (Throwable t) {
            // A lookup failure is rethrown as-is, checked or not, and fails class initialization.
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked") private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }
}
