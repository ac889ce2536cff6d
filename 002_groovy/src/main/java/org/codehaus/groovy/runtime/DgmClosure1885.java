/*
 * Exposes StringGroovyMethods.getAt(String, Range) as a meta-method, forwarding a String receiver
 * and one Range argument to that helper by direct call or through a method handle looked up once
 * at class initialization.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Range;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1885 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // A failed lookup is rethrown unchecked, so class initialization fails instead of
            // leaving TARGET unset.
            TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "getAt", MethodType.methodType(String.class, String.class, Range.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1885(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        // Casts without conversion, so a non-String receiver or non-Range argument throws
        // ClassCastException.
        return StringGroovyMethods.getAt((String) object, (Range) args[0]);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);
        // Same call as invoke, but on the arguments returned by coerceArgumentsToClasses.
        return StringGroovyMethods.getAt((String) object, (Range) args[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
