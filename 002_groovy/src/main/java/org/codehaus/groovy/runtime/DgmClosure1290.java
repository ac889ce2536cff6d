/*
 * Adapts the static DefaultGroovyMethods.split(Collection, Closure) for meta-method dispatch, with
 * the receiver as the collection and args[0] as the closure. TARGET holds a handle to that same
 * overload, resolved when the class initializes. invoke and doMethodInvoke call the method
 * directly and return its Collection result.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * This class contains a metamethod generated for
 *
 *  public static Collection split(java.util.Collection, groovy.lang.Closure)
 *
 */
public class DgmClosure1290 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // The method type must match the declared return type Collection exactly, or
            // findStatic throws and class initialization aborts.
            TARGET = MethodHandles.lookup()
                                  .findStatic(
                                      DefaultGroovyMethods.class, "split",
                                      MethodType.methodType(Collection.class, new Class[]{
                                          java.util.Collection.class,
                                          groovy.lang.Closure.class
                                      })
                                  );
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public DgmClosure1290(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        // args needs at least one element; a shorter array raises ArrayIndexOutOfBoundsException
        // before split runs.
        return DefaultGroovyMethods.split(
            (java.util.Collection) object,
            (Closure) args[0]
        );
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.split(
            (java.util.Collection) object,
            (Closure) argumentArray[0]
        );
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing at runtime and a checked exception such as
        // NoSuchMethodException leaves unchanged. The RuntimeException return type lets the static
        // block write throw rethrow(...), which keeps the final TARGET definitely assigned on
        // every path that completes normally.
        throw (T) thrown;
    }
}
