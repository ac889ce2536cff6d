/*
 * Exposes DefaultGroovyMethods.downto for a float receiver as a meta method. The static block
 * resolves a handle to downto(float, Number, Closure) for callers that ask for the handle, while
 * invoke and doMethodInvoke call the method directly. Both unbox the receiver to a primitive float
 * and cast the two arguments. The target returns void, so both paths return null.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure790 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(
                    DefaultGroovyMethods.class,
                    "downto",
                    MethodType.methodType(Void.TYPE, float.class, Number.class, Closure.class));
        } catch (Throwable ex) {
            // Using throw here lets the compiler treat TARGET as definitely assigned, and a failed
            // lookup aborts class initialization.
            throw sneakyThrow(ex);
        }
    }

    public DgmClosure790(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        DefaultGroovyMethods.downto(
                (DefaultTypeTransformation.floatUnbox(object)),
                (Number) args[0],
                (Closure) args[1]);
        return null;
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        DefaultGroovyMethods.downto(
                (DefaultTypeTransformation.floatUnbox(object)),
                (Number) argumentArray[0],
                (Closure) argumentArray[1]);
        return null;
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the caller and erased here, so the cast cannot fail
        // and checked exceptions pass through unchanged.
        throw (T) thrown;
    }

}
