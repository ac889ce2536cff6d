/*
 * Adapts the one-argument DefaultGroovyMethods.spread(Map) for meta-method dispatch and returns
 * the SpreadMap it builds from the receiver. The target takes only the receiver, so neither invoke
 * path reads the argument array. TARGET holds a handle to the same static method, resolved once
 * when the class initializes.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.SpreadMap;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * This class contains a metamethod generated for
 *
 *  public static SpreadMap spread(java.util.Map)
 *
 */
public class DgmClosure1296 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // Only Map is listed as a parameter because the receiver is the sole argument of the
            // static method.
            TARGET = MethodHandles.lookup()
                                  .findStatic(
                                      DefaultGroovyMethods.class, "spread",
                                      MethodType.methodType(SpreadMap.class, new Class[]{
                                          java.util.Map.class
                                      })
                                  );
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public DgmClosure1296(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        // A receiver that is not a Map throws ClassCastException, and args may be empty.
        return DefaultGroovyMethods.spread(
            (java.util.Map) object
        );
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.spread(
            (java.util.Map) object
        );
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        // Every call returns the same handle instance, since it is stored in a static final field.
        return TARGET;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
