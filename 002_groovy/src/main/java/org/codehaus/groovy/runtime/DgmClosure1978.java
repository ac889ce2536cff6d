/*
 * Adapts the static StringGroovyMethods.takeBetween overload that takes a GString, two
 * CharSequence values and an int into a meta method the runtime calls with a receiver and an
 * argument array. Both invoke paths cast the receiver and the first two arguments, and unbox the
 * third to int. doMethodInvoke first coerces the arguments. A method handle for the same overload
 * is looked up once, when the class initialises.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.GString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1978 extends GeneratedMetaMethod {

    public DgmClosure1978(java.lang.String name, org.codehaus.groovy.reflection.CachedClass declaringClass, java.lang.Class returnType, java.lang.Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public java.lang.Object invoke(java.lang.Object object, java.lang.Object[] args) {
        return org.codehaus.groovy.runtime.StringGroovyMethods.takeBetween((groovy.lang.GString) object, (java.lang.CharSequence) args[0], (java.lang.CharSequence) args[1], org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation.intUnbox(args[2]));
    }

    public final java.lang.Object doMethodInvoke(java.lang.Object object, java.lang.Object[] argumentArray) {
        // Coerces each argument to the parameter types given to the constructor, so values of a
        // compatible but different type reach the casts below in the expected form.
        final java.lang.Object[] args = coerceArgumentsToClasses(argumentArray);
        return org.codehaus.groovy.runtime.StringGroovyMethods.takeBetween((groovy.lang.GString) object, (java.lang.CharSequence) args[0], (java.lang.CharSequence) args[1], org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation.intUnbox(args[2]));
    }

    private final static java.lang.invoke.MethodHandle TARGET;

    static {
        try {
            // Integer.TYPE is the primitive int class, so the lookup matches the overload with an
            // int parameter, not one taking Integer.
            TARGET = MethodHandles.lookup().findStatic(org.codehaus.groovy.runtime.StringGroovyMethods.class, "takeBetween", MethodType.methodType(String.class, GString.class, CharSequence.class, CharSequence.class, Integer.TYPE));
        } catch (Throwable t) {
            // Rethrown unchecked, so a failed lookup stops the class from initialising.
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
