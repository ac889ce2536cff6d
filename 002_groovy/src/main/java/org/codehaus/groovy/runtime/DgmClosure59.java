/*
 * Wraps the static method ArrayGroovyMethods.collectMany(Object[], Closure) as a meta method, with
 * the receiver cast to Object[] and args[0] cast to Closure. invoke passes the arguments through
 * as given. doMethodInvoke first runs them through coerceArgumentsToClasses. Both calls go to the
 * same target that the cached TARGET handle points at.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure59 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "collectMany", MethodType.methodType(List.class, Object[].class, Closure.class));
        } catch (final Throwable t) {
            // sneakyThrow never returns normally, so the throw here only lets the compiler treat
            // the final TARGET field as assigned on every path.
            throw sneakyThrow(t);
        }
    }
    public DgmClosure59(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    @Override
    public Object invoke(final Object object, final Object[] args) {
        return ArrayGroovyMethods.collectMany((Object[])object,(Closure)args[0]);
    }
    @Override
    public final Object doMethodInvoke(final Object object, final Object[] args) {
        final Object[] newArgs = coerceArgumentsToClasses(args);
        // The cast applies to the coerced array, so it succeeds only if coercion produced a
        // Closure in slot zero.
        return ArrayGroovyMethods.collectMany((Object[])object,(Closure)newArgs[0]);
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
