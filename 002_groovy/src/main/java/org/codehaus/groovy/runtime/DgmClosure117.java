/*
 * Exposes ArrayGroovyMethods.eachColumn as a meta-method for an int[][] receiver and a Closure
 * argument, returning the int[][] that eachColumn returns. The same static method is also resolved
 * as a MethodHandle once at class load.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure117 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(
                ArrayGroovyMethods.class,
                "eachColumn",
                MethodType.methodType(
                    int[][].class,
                    new Class[]{int[][].class,Closure.class}
                )
            );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure117(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        // A one-dimensional int[] receiver fails the int[][] cast, and an empty args array fails
        // at the index before eachColumn runs.
        return ArrayGroovyMethods.eachColumn((int[][])object,(Closure)args[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.eachColumn((int[][])object,(Closure)argumentArray[0]);
    }

    /**
     * Returns the one shared static handle, so every instance reports the same target regardless
     * of the name or types passed to its constructor.
     */
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
