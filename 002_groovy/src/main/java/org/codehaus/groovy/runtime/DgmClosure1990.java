package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1990 extends GeneratedMetaMethod {

    public DgmClosure1990(java.lang.String name, org.codehaus.groovy.reflection.CachedClass declaringClass, java.lang.Class returnType, java.lang.Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public java.lang.Object invoke(java.lang.Object object, java.lang.Object[] args) {
        return org.codehaus.groovy.runtime.StringGroovyMethods.toDouble((java.lang.CharSequence) object);
    }

    public final java.lang.Object doMethodInvoke(java.lang.Object object, java.lang.Object[] argumentArray) {
        coerceArgumentsToClasses(argumentArray);
        return org.codehaus.groovy.runtime.StringGroovyMethods.toDouble((java.lang.CharSequence) object);
    }

    private final static java.lang.invoke.MethodHandle TARGET;

    static {
        try {
            // The lookup type names the boxed Double return, so the handle only matches an
            // overload returning Double, not primitive double.
            TARGET = MethodHandles.lookup().findStatic(org.codehaus.groovy.runtime.StringGroovyMethods.class, "toDouble", MethodType.methodType(Double.class, CharSequence.class));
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
