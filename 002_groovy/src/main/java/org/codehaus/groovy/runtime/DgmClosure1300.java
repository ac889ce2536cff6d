/*
 * Adapts DefaultGroovyMethods.subList(List, IntRange) for meta-method dispatch, with the receiver
 * as the list and args[0] as the range. A method handle to that overload is resolved once in the
 * static initializer and returned by getTargetMethodHandle. invoke calls subList directly on the
 * raw arguments, while doMethodInvoke coerces the argument array first.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.IntRange;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * This class contains a metamethod generated for
 *
 *  public static List subList(java.util.List, groovy.lang.IntRange)
 *
 */
public class DgmClosure1300 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // Naming IntRange as the second parameter selects this specific subList overload, and
            // a mismatch in any parameter class makes findStatic throw.
            TARGET = MethodHandles.lookup()
                                  .findStatic(
                                      DefaultGroovyMethods.class, "subList",
                                      MethodType.methodType(List.class, new Class[]{
                                          java.util.List.class,
                                          groovy.lang.IntRange.class
                                      })
                                  );
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public DgmClosure1300(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        // args[0] must be an IntRange or null; any other object fails the cast with
        // ClassCastException.
        return DefaultGroovyMethods.subList(
            (java.util.List) object,
            (IntRange) args[0]
        );
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // The coerced array replaces the parameter, so index 0 is read from what
        // coerceArgumentsToClasses returned.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.subList(
            (java.util.List) object,
            (IntRange) argumentArray[0]
        );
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
