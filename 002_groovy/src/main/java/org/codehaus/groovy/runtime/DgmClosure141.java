/*
 * Exposes the static ArrayGroovyMethods.every(double[], Closure) as a meta method on a double[]
 * receiver that takes one Closure argument. The MethodHandle is resolved once at class
 * initialization and returned by getTargetMethodHandle. invoke and doMethodInvoke both call every
 * directly and box its primitive boolean result, and only doMethodInvoke coerces the arguments
 * before the cast.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure141 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // Boolean.TYPE is the primitive boolean class, so the handle returns an unboxed
            // boolean, unlike the Object results of the invoke methods.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "every", java.lang.invoke.MethodType.methodType(Boolean.TYPE, double[].class, Closure.class));
        } catch (Throwable e) {throw sneakyThrow(e);}
    }


    public DgmClosure141(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] args) {
        // args[0] is cast to Closure without coercion and must already be one. Boolean.valueOf
        // boxes the result as Object.
        return Boolean.valueOf(ArrayGroovyMethods.every((double[])object, (Closure)args[0]));
    }

    public final Object doMethodInvoke(Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);
        // After coercion args[0] is still cast to Closure, so a non-closure argument fails here
        // with ClassCastException.
        return Boolean.valueOf(ArrayGroovyMethods.every((double[])object, (Closure)args[0]));
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
