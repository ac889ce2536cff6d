/*
 * Adapts the static ArrayGroovyMethods.eachWithIndex(double[], Closure) into a meta-method. The
 * class initializer resolves a handle to it once. invoke calls it directly with a cast receiver
 * and closure, and doMethodInvoke makes the same call after argument coercion.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure121 extends GeneratedMetaMethod {
    /**
     * Shared by all instances and returned unchanged by getTargetMethodHandle.
     */
    private static final MethodHandle TARGET;
    static {
        try {
            // The MethodType lists the return type first and must match the declared signature
            // exactly, or findStatic throws and class initialization fails.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "eachWithIndex", MethodType.methodType(double[].class, double[].class, Closure.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure121(final String name, final CachedClass declaringClass, final Class answerClass, final Class[] parameters) {
        super(name, declaringClass, answerClass, parameters);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        // A non-double[] receiver or a non-Closure first argument fails with ClassCastException,
        // and an empty args array fails with ArrayIndexOutOfBoundsException.
        return ArrayGroovyMethods.eachWithIndex((double[]) object, (Closure) args[0]);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
         // Arguments pass through the inherited coerceArgumentsToClasses before the same casts
         // invoke uses.
         args = coerceArgumentsToClasses(args);
        return ArrayGroovyMethods.eachWithIndex((double[]) object, (Closure) args[0]);
    }
    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
