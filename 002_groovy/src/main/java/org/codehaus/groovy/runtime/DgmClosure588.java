/*
 * Exposes the static method ArrayGroovyMethods.zip(int[], int[]) as a meta method, with the
 * receiver as the first array and args[0] as the second. A method handle to the same method is
 * resolved once when the class is initialized and is returned by getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure588 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // The MethodType must match zip exactly: List return and two int[] parameters. If the
            // lookup fails, class initialization fails.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "zip", MethodType.methodType(List.class, int[].class, int[].class));
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }
    public DgmClosure588(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    @Override
    public Object invoke(final Object object, final Object[] args) {
        // Unchecked casts: a receiver that is not an int[] throws ClassCastException, and an empty
        // args array throws ArrayIndexOutOfBoundsException.
        return ArrayGroovyMethods.zip((int[])object ,(int[])args[0]);
    }
    @Override
    public final Object doMethodInvoke(final Object object, final Object[] args) {
        final Object[] newArgs = coerceArgumentsToClasses(args);
        return ArrayGroovyMethods.zip((int[])object ,(int[])newArgs[0]);
    }
    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
}
