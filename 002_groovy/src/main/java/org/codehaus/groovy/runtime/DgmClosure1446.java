/*
 * Exposes the static DefaultGroovyMethods.use(Object, List, Closure) as a meta method: any
 * receiver is passed through untouched, args[0] is cast to List and args[1] to Closure, and the
 * target's result is returned as is. The matching MethodHandle is looked up once in the class
 * initializer and returned by getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1446 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "use", MethodType.methodType(Object.class, Object.class, List.class, Closure.class));
        } catch (Throwable t) {
            // The throw keyword makes the catch complete abruptly, which keeps TARGET definitely
            // assigned for the compiler.
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1446(final java.lang.String name, final CachedClass declaringClass, final java.lang.Class returnType, final java.lang.Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        // An argument of the wrong type surfaces here as a ClassCastException.
        return DefaultGroovyMethods.use(object, (java.util.List) args [0], (Closure) args [1]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.use(object, (java.util.List) argumentArray [0], (Closure) argumentArray [1]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
