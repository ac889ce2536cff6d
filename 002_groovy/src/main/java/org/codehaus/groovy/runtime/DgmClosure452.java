/*
 * Exposes ArrayGroovyMethods.sort as a runtime meta method for an Object[] receiver and a Closure.
 * TARGET is a method handle to the same static method and serves handle-based dispatch.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure452 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // findStatic resolves only the exact overload that takes (Object[], Closure) and
            // returns Object[]. Other sort overloads are not matched.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "sort", MethodType.methodType(Object[].class, new Class[]{Object[].class, Closure.class}));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure452(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        return ArrayGroovyMethods.sort((Object[])(object), (Closure)(arguments[0]));
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // The coerced array replaces the caller's array, so the Closure cast below sees whatever
        // the inherited coercion returned.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.sort((Object[])(object), (Closure)(argumentArray[0]));
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T)e;
    }
}
