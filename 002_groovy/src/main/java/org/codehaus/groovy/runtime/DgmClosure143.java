/*
 * Exposes ArrayGroovyMethods.every(float[], Closure) as a runtime meta-method: the receiver is the
 * float array and the only argument is the closure. A method handle to the same static method is
 * resolved once when the class loads, so callers that use the handle and callers that use the
 * invoke methods reach the same code.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure143 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;
    static {
        try {
            // The lookup type must match the static method exactly (boolean return, float[] and
            // Closure parameters), or class initialization fails.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "every", MethodType.methodType(boolean.class, float[].class, Closure.class));
        } catch (Throwable e) {
            // Lookup errors are rethrown unchanged instead of being wrapped, so the original
            // failure surfaces.
            throw sneakyThrow(e);
        }
    }

    public DgmClosure143(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        // The direct casts throw ClassCastException if the receiver is not a float[] or the first
        // argument is not a Closure.
        return ArrayGroovyMethods.every((float[])object,(Closure)args[0]);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        // Unlike invoke, this path passes the arguments through the inherited coercion step before
        // the casts.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.every((float[])object,(Closure)argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the type variable lets a checked throwable escape without a throws
        // clause; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

}
