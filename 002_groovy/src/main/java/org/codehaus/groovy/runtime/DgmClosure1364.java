/*
 * Exposes the static DefaultGroovyMethods.toPercentString(Number, Locale) as a meta method: the
 * receiver is the Number and the single argument is the Locale. Both invoke paths cast and call
 * directly, and doMethodInvoke coerces its arguments first. getTargetMethodHandle returns a handle
 * to the same method, resolved once at class initialization.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Locale;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1364 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "toPercentString", MethodType.methodType(String.class, Number.class, Locale.class));
        } catch (Throwable t) {
            // A failed lookup makes class initialization fail, so no instance can exist without
            // TARGET.
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1364(String name, CachedClass clazz, Class returnType, Class[] parameters) {
        super(name, clazz, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // A null argument passes the Locale cast and reaches the target unchanged. Any other
        // non-Locale value throws ClassCastException here.
        return DefaultGroovyMethods.toPercentString((Number) object, (Locale) args[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.toPercentString((Number) object, (Locale) argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings({"unchecked"})
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
