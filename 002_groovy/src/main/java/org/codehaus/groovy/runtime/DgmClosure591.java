/*
 * Adapts the static method ArrayGroovyMethods.zipWithNext(Object[], BiFunction) to the
 * GeneratedMetaMethod contract. The object array receiver and a BiFunction argument are forwarded
 * unchanged by invoke, or after coerceArgumentsToClasses by doMethodInvoke. The static initializer
 * resolves a MethodHandle with the matching signature, and getTargetMethodHandle returns it.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;
import java.util.function.BiFunction;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure591 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // The lookup names the method and the parameter types Object[] and BiFunction. A
            // signature mismatch surfaces as an initialization error when the class is first used.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "zipWithNext", MethodType.methodType(List.class, Object[].class, BiFunction.class));
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }
    public DgmClosure591(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    @Override
    public Object invoke(final Object object, final Object[] args) {
        // BiFunction is cast raw, so its type parameters are not checked here. Any mismatch shows
        // up only when zipWithNext calls it.
        return ArrayGroovyMethods.zipWithNext((Object[])object,(BiFunction)args[0]);
    }
    @Override
    public final Object doMethodInvoke(final Object object, final Object[] args) {
        final Object[] newArgs = coerceArgumentsToClasses(args);
        return ArrayGroovyMethods.zipWithNext((Object[])object,(BiFunction)newArgs[0]);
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
