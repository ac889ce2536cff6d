/*
 * Adapts the static DefaultGroovyMethods.upto(long, Number, Closure) into a meta method on a long
 * receiver: the receiver is unboxed to long, args[0] and args[1] are cast to Number and Closure,
 * and null is returned since upto is void.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure1443 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // Exact match on the name and the (long, Number, Closure)void signature, resolved once
            // when the class initializes.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "upto", MethodType.methodType(void.class, long.class, Number.class, Closure.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1443(final java.lang.String name, final CachedClass declaringClass, final java.lang.Class returnType, final java.lang.Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        DefaultGroovyMethods.upto(DefaultTypeTransformation.longUnbox(object), (Number) args [0], (Closure) args [1]);
        return null;
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Only this path runs the inherited coerceArgumentsToClasses before the casts; invoke
        // casts the raw arguments.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        DefaultGroovyMethods.upto(DefaultTypeTransformation.longUnbox(object), (Number) argumentArray [0], (Closure) argumentArray [1]);
        return null;
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * T is inferred as unchecked at the call site and the cast is erased, so a checked exception
     * leaves without being wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
