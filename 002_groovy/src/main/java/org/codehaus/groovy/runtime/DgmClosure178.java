/*
 * Wraps the static ArrayGroovyMethods.flatten(byte[]) as a meta method on byte arrays that takes
 * no arguments and returns a List. A MethodHandle to the same method is resolved when the class
 * initializes and is returned by getTargetMethodHandle. invoke and doMethodInvoke call flatten
 * directly.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure178 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            TARGET =
            MethodHandles.lookup().findStatic(
                ArrayGroovyMethods.class,
                "flatten",
                MethodType.methodType(List.class, byte[].class)
            );
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure178(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // No try block wraps this call, and the receiver is the only input, so args is never read.
        return ArrayGroovyMethods.flatten((byte[])object);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        coerceArgumentsToClasses(argumentArray);
        // flatten reads only the receiver, so nothing from argumentArray is passed on.
        return ArrayGroovyMethods.flatten((byte[])object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without requiring it to be declared
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
