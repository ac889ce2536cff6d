/*
 * Adapts the static ArrayGroovyMethods.eachWithIndex(boolean[], Closure) to the
 * GeneratedMetaMethod form: a boolean array receiver plus one closure argument reach it by a
 * direct call or through a MethodHandle resolved once at class load.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure128 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // findStatic needs the exact boolean[] return and parameter types; any mismatch throws
            // here.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "eachWithIndex",
                    MethodType.methodType(boolean[].class, new Class[]{boolean[].class, Closure.class}));
        } catch (Throwable t) {
            // The throw lets the compiler see final TARGET assigned on every normal path, while a
            // lookup failure aborts class initialization.
            throw rethrow(t);
        }
    }
    public DgmClosure128(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        // The receiver must be a boolean[] and args[0] a Closure, or the cast throws
        // ClassCastException.
        return ArrayGroovyMethods.eachWithIndex((boolean[]) object, (Closure) args[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.eachWithIndex((boolean[]) object, (Closure) argumentArray[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
