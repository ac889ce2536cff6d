/*
 * Adapts DefaultGroovyMethods.split(Set, Predicate), which returns a List, for meta-method
 * dispatch, with the receiver as the Set and args[0] as the Predicate. A method handle to this
 * overload is looked up once in the static block and returned by getTargetMethodHandle. The two
 * invoke methods call the static method directly instead of going through the handle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * This class contains a metamethod generated for
 *
 *  public static List split(java.util.Set, java.util.function.Predicate)
 *
 */
public class DgmClosure1295 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // The parameter types Set and Predicate pick this overload over other split methods
            // such as the Collection and Closure one, and the List return type must match as well.
            TARGET = MethodHandles.lookup()
                                  .findStatic(
                                      DefaultGroovyMethods.class, "split",
                                      MethodType.methodType(List.class, new Class[]{
                                          java.util.Set.class,
                                          java.util.function.Predicate.class
                                      })
                                  );
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public DgmClosure1295(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        // No coercion happens here, so args[0] must already be a Predicate or null; otherwise the
        // cast throws ClassCastException.
        return DefaultGroovyMethods.split(
            (java.util.Set) object,
            (Predicate) args[0]
        );
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // The arguments are run through coerceArgumentsToClasses first, so a value can be
        // converted toward the declared parameter classes before the Predicate cast.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.split(
            (java.util.Set) object,
            (Predicate) argumentArray[0]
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
