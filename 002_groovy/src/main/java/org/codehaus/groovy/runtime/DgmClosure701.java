/*
 * Binds a Groovy meta method to DefaultGroovyMethods.collect(Iterator, Collection, Closure), the
 * Iterator-and-Closure form beside the Iterable-and-Function binding. TARGET is looked up once
 * when the class initializes. invoke casts and forwards the arguments as given, while
 * doMethodInvoke coerces them with coerceArgumentsToClasses before the same casts.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;

import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure701 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The exact parameter list of Iterator, Collection and Closure selects this collect
            // overload among the others that share the name.
            TARGET = java.lang.invoke.MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "collect", java.lang.invoke.MethodType.methodType(java.util.Collection.class, java.util.Iterator.class, java.util.Collection.class, Closure.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure701(java.lang.String name, org.codehaus.groovy.reflection.CachedClass declaringClass, java.lang.Class returnType, java.lang.Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @java.lang.Override
    public java.lang.Object invoke(java.lang.Object object, java.lang.Object[] args) {
        return DefaultGroovyMethods.collect((java.util.Iterator) object, (java.util.Collection) args[0], (Closure) args[1]);
    }

    @java.lang.Override
    public final java.lang.Object doMethodInvoke(java.lang.Object object, java.lang.Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // The receiver must already be an Iterator; an Iterable receiver fails this cast with
        // ClassCastException.
        return DefaultGroovyMethods.collect((java.util.Iterator) object, (java.util.Collection) argumentArray[0], (Closure) argumentArray[1]);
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
