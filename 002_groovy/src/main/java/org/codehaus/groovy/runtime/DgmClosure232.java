/*
 * Wires the Groovy meta-method for indexing a boolean array with a collection to the static
 * ArrayGroovyMethods.getAt overload taking boolean[] and Collection. Since getAt is overloaded by
 * parameter types, the exact MethodType given to findStatic decides which overload is bound. The
 * handle is fixed at class initialization and returned unchanged by getTargetMethodHandle. invoke
 * skips argument coercion, while doMethodInvoke applies it.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * The class providing actual implementation of boolean[].getAt(collection) operation, using
 * ArrayGroovyMethods.getAt(boolean[], Collection).
 */
public class DgmClosure232 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup()
                    // find corresponding ArrayGroovyMethods method
                    .findStatic(ArrayGroovyMethods.class, "getAt",
                            MethodType.methodType(List.class, boolean[].class, Collection.class));
        } catch (Throwable e) {
            // The lookup error is rethrown unchanged, including a checked one such as
            // NoSuchMethodException, which then aborts class initialization.
            throw sneakyThrow(e);
        }
    }

    public DgmClosure232(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // A receiver that is not a boolean[], or an argument that is not a Collection, throws
        // ClassCastException here.
        return ArrayGroovyMethods.getAt((boolean[]) object, (Collection)arguments[0]);
    }

    /**
     * Coerces the arguments to the parameter classes before delegating.
     */
    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.getAt((boolean[]) object, (Collection) argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings({"SameReturnValue", "UnusedReturnValue", "unused"})
    static private <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
