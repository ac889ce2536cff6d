/*
 * Binds a Groovy meta method to the static DefaultGroovyMethods.collect(Iterable, Collection,
 * Function). The receiver is cast to Iterable and the two arguments to Collection and Function.
 * TARGET is looked up once at class initialization and returned by getTargetMethodHandle. invoke
 * passes the arguments straight through, while doMethodInvoke runs them through
 * coerceArgumentsToClasses first.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;

import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure699 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // This overload's last parameter is a java.util.function.Function rather than a
            // Closure, and findStatic matches only that exact signature.
            TARGET = java.lang.invoke.MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "collect", java.lang.invoke.MethodType.methodType(java.util.Collection.class, java.lang.Iterable.class, java.util.Collection.class, java.util.function.Function.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure699(java.lang.String name, org.codehaus.groovy.reflection.CachedClass declaringClass, java.lang.Class returnType, java.lang.Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @java.lang.Override
    public java.lang.Object invoke(java.lang.Object object, java.lang.Object[] args) {
        // These are raw casts, so a non-null argument of the wrong type raises ClassCastException
        // here, before collect runs; a null passes the cast unchanged.
        return DefaultGroovyMethods.collect((java.lang.Iterable) object, (java.util.Collection) args[0], (java.util.function.Function) args[1]);
    }

    @java.lang.Override
    public final java.lang.Object doMethodInvoke(java.lang.Object object, java.lang.Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.collect((java.lang.Iterable) object, (java.util.Collection) argumentArray[0], (java.util.function.Function) argumentArray[1]);
    }

    @java.lang.Override
    public java.lang.invoke.MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
