/*
 * Exposes IOGroovyMethods.withFormatter as a meta method for an Appendable receiver that takes a
 * Locale and a Closure. invoke calls the static method with the arguments cast as they are, while
 * doMethodInvoke first passes them through the inherited coercion. TARGET holds a handle to the
 * same method, resolved once when the class loads.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Locale;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * This class provides the same functionality as a MetaMethod created by
 * reflection on the IOGroovyMethods#withFormatter(Appendable, Locale, Closure) method.
 */
public class DgmClosure1575 extends GeneratedMetaMethod {

    /**
     * Shared by all instances, so the static initializer must succeed before any instance can
     * exist.
     */
    private final static MethodHandle TARGET;

    static {
        try {
            // The exact type looked up is Appendable returned from (Appendable, Locale, Closure).
            // A mismatch makes the lookup throw and the class fail to initialize.
            TARGET = MethodHandles.lookup().findStatic(IOGroovyMethods.class, "withFormatter", MethodType.methodType(Appendable.class, Appendable.class, Locale.class, Closure.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1575(final String theMethod, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(theMethod, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(final Object object, final Object[] argumentArray) {
        // argumentArray[0] must be a Locale and argumentArray[1] a Closure. No coercion happens
        // here, so wrong types fail with ClassCastException.
        return IOGroovyMethods.withFormatter((Appendable) object, (Locale) argumentArray[0], (Closure) argumentArray[1]);
    }

    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        // The array is reassigned to the coerced result before indexing, so the casts below see
        // the coerced values.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return IOGroovyMethods.withFormatter((Appendable) object, (Locale) argumentArray[0], (Closure) argumentArray[1]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Called only from the static initializer in this class.
        throw (T) thrown;
    }
}
