/*
 * Adapts DefaultGroovyMethods.step(Number, Number, Number, Closure) for meta-method dispatch. The
 * receiver, args[0] and args[1] are the three numbers, and args[2] is the closure. The target
 * returns void, so both invoke paths call it for its effect and then return null. TARGET holds a
 * handle to the same overload, looked up once when the class initializes.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * This class contains a metamethod generated for
 *
 *  public static void step(java.lang.Number, java.lang.Number, java.lang.Number, groovy.lang.Closure)
 *
 */
public class DgmClosure1299 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // void.class is required as the return type, because findStatic matches the exact
            // method type and an Object return would not find this method.
            TARGET = MethodHandles.lookup()
                                  .findStatic(
                                      DefaultGroovyMethods.class, "step",
                                      MethodType.methodType(void.class, new Class[]{
                                          java.lang.Number.class,
                                          java.lang.Number.class,
                                          java.lang.Number.class,
                                          groovy.lang.Closure.class
                                      })
                                  );
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public DgmClosure1299(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        // args needs at least three elements, and each one is cast without conversion, so a value
        // of the wrong type throws ClassCastException before step runs.
        DefaultGroovyMethods.step(
            (java.lang.Number) object,
            (java.lang.Number) args[0],
            (java.lang.Number) args[1],
            (Closure) args[2]
        );
        // Returning null gives callers the Object result that invoke must produce for a target
        // that yields no value.
        return null;
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        DefaultGroovyMethods.step(
            (java.lang.Number) object,
            (java.lang.Number) argumentArray[0],
            (java.lang.Number) argumentArray[1],
            (Closure) argumentArray[2]
        );
        return null;
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
