/*
 * Binds a Groovy meta-method for indexing a short array with a range to the static
 * ArrayGroovyMethods.getAt helper. The method handle is looked up once during class initialization
 * and returned by getTargetMethodHandle. invoke and doMethodInvoke both call the helper directly,
 * but only doMethodInvoke coerces the arguments first.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Range;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * The class providing actual implementation of short[].getAt(range) operation, using
 * ArrayGroovyMethods.getAt(short[], Range).
 */
public class DgmClosure227 extends GeneratedMetaMethod{
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup()
                    // find corresponding ArrayGroovyMethods method
                    .findStatic(ArrayGroovyMethods.class, "getAt",
                    MethodType.methodType(List.class, short[].class, Range.class));
        } catch (Throwable e) {
            // Because sneakyThrow is declared to return RuntimeException, the compiler accepts
            // this throw as definite assignment of the final TARGET. Any lookup failure, checked
            // or not, aborts class initialization.
            throw sneakyThrow(e);
        }
    }

    public DgmClosure227(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // No coercion happens here, so a receiver or first argument of the wrong type throws
        // ClassCastException.
        return ArrayGroovyMethods.getAt((short[]) object, (Range) arguments[0]);
    }

    /**
     * Coerces the arguments to the parameter classes before delegating.
     */
    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.getAt((short[]) object, (Range) argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings({"SameReturnValue", "UnusedReturnValue", "unused"})
    static private <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is erased, so a checked throwable escapes without a throws clause.
        throw (T) t;
    }
}
