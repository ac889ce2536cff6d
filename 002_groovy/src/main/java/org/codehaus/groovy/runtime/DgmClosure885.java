/*
 * Adapts the static DefaultGroovyMethods.findIndexValues(Object, Closure) to the
 * GeneratedMetaMethod contract. A MethodHandle to it is resolved once when the class initializes,
 * and both invoke paths call the target directly, passing the receiver and the first argument cast
 * to Closure.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure885 extends GeneratedMetaMethod {
    /**
     * Shared by all instances. findStatic matches the full method type, so the signature below
     * must match the target exactly.
     */
    private static final MethodHandle TARGET;

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            MethodType javaSignature = MethodType.methodType(List.class, Object.class, Closure.class);
            TARGET = lookup.findStatic(DefaultGroovyMethods.class, "findIndexValues", javaSignature);
        } catch(Throwable e) {
            // sneakyThrow never returns, so writing this as a throw lets the compiler treat TARGET
            // as assigned on every path. A failed lookup makes class initialization fail.
            throw sneakyThrow(e);
        }
    }

    public DgmClosure885(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // args needs at least one element. A non-null first element that is not a Closure raises
        // ClassCastException.
        return DefaultGroovyMethods.findIndexValues(object, (Closure) args[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Unlike invoke, the arguments pass through coerceArgumentsToClasses first, and the array
        // it returns is the one indexed below.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.findIndexValues(object, (Closure) argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
