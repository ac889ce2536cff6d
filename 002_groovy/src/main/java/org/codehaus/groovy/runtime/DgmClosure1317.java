/*
 * Adapts the static DefaultGroovyMethods.tail(SortedSet) helper to Groovy's meta-method dispatch,
 * so a tail call on a SortedSet receiver reaches it. A method handle to that helper is resolved
 * once, during class initialization, and handed out for handle-based call sites. invoke and
 * doMethodInvoke instead call the helper directly, with the receiver cast to SortedSet.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.SortedSet;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1317 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(
                    DefaultGroovyMethods.class,
                    "tail",
                    MethodType.methodType(java.util.SortedSet.class, java.util.SortedSet.class)
            );
        } catch (Throwable t) {
            // A lookup failure is rethrown from the static initializer, so the class fails to
            // initialize rather than leaving TARGET unset.
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1317(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return DefaultGroovyMethods.tail(
            (SortedSet) object
        );
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        coerceArgumentsToClasses(arguments);
        return DefaultGroovyMethods.tail(
            (SortedSet) object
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
