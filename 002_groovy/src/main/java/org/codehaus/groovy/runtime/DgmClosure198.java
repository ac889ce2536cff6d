/*
 * Wraps ArrayGroovyMethods.getAt for a byte array receiver and a Range argument as a meta method,
 * returning the List that method yields. invoke casts the receiver and first argument directly.
 * doMethodInvoke first coerces the argument array to the declared parameter types, then casts.
 * TARGET points at the same overload, is resolved once at class initialisation and is exposed
 * through getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Range;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure198 extends GeneratedMetaMethod {

    public DgmClosure198(java.lang.String name, org.codehaus.groovy.reflection.CachedClass declaringClass, java.lang.Class returnType, java.lang.Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public java.lang.Object invoke(java.lang.Object object, java.lang.Object[] args) {
        // Only args[0] is read. A receiver that is not a byte array, or an argument that is not a
        // Range, fails here with ClassCastException.
        return org.codehaus.groovy.runtime.ArrayGroovyMethods.getAt((byte[]) object, (groovy.lang.Range) args[0]);
    }

    public final java.lang.Object doMethodInvoke(java.lang.Object object, java.lang.Object[] argumentArray) {
        final java.lang.Object[] args = coerceArgumentsToClasses(argumentArray);
        return org.codehaus.groovy.runtime.ArrayGroovyMethods.getAt((byte[]) object, (groovy.lang.Range) args[0]);
    }

    private final static java.lang.invoke.MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(org.codehaus.groovy.runtime.ArrayGroovyMethods.class, "getAt", MethodType.methodType(List.class, byte[].class, Range.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public java.lang.invoke.MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
