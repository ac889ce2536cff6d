/*
 * Exposes the static DefaultGroovyMethods.with(Object, boolean, Closure) as a meta method on any
 * receiver: the first argument becomes a primitive boolean through
 * DefaultTypeTransformation.booleanUnbox, the second is cast to Closure, and the result of with is
 * returned. Its MethodHandle is resolved once when the class initializes.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure1448 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // The primitive boolean in the MethodType must match the declared parameter exactly,
            // since findStatic does not convert types.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "with", MethodType.methodType(Object.class, Object.class, boolean.class, Closure.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1448(final java.lang.String name, final CachedClass declaringClass, final java.lang.Class returnType, final java.lang.Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        return DefaultGroovyMethods.with(object, DefaultTypeTransformation.booleanUnbox(args [0]), (Closure) args [1]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // Coercion runs before booleanUnbox, so the unbox sees the coerced value.
        return DefaultGroovyMethods.with(object, DefaultTypeTransformation.booleanUnbox(argumentArray [0]), (Closure) argumentArray [1]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
