/*
 * Exposes ArrayGroovyMethods.collect as a runtime meta method for an Object[] receiver, a target
 * Collection and a Closure. The invoke paths cast the receiver and both arguments and then call
 * the static method directly. getTargetMethodHandle returns TARGET, a handle to the same method
 * that is resolved when the class initializes.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure45 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "collect", MethodType.methodType(Collection.class, new Class[]{Object[].class, Collection.class, Closure.class}));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure45(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        // The argument order is fixed to match the MethodType: arguments[0] must be the Collection
        // and arguments[1] the Closure. Swapping them fails with a ClassCastException, while a
        // null passes the cast.
        return ArrayGroovyMethods.collect((Object[])(object), (Collection)(arguments[0]), (Closure)(arguments[1]));
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.collect((Object[])(object), (Collection)(argumentArray[0]), (Closure)(argumentArray[1]));
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T)e;
    }
}
