/*
 * Adapts ArrayGroovyMethods.findResult for object arrays as a meta method that takes a default
 * value and a Closure. It can be reached by a direct call or by a method handle resolved at class
 * initialization.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure166 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The lookup type Object(Object[], Object, Closure) must match the static method
            // exactly, or class initialization fails.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "findResult", MethodType.methodType(Object.class, Object[].class, Object.class, Closure.class));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public DgmClosure166(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object target, Object[] args) {
        // args[0] is the default value, and args[1] must be a Closure or a ClassCastException is
        // thrown.
        return ArrayGroovyMethods.findResult((Object[]) target, args[0], (Closure) args[1]);
    }

    public final Object doMethodInvoke(Object target, Object[] args) {
        // The array returned by coercion, rather than args itself, supplies both call arguments.
        Object[] newArgs = coerceArgumentsToClasses(args);
        return ArrayGroovyMethods.findResult((Object[]) target, newArgs[0], (Closure) newArgs[1]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }
}
