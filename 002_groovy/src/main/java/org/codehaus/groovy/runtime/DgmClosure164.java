/*
 * Exposes ArrayGroovyMethods.findResult(Object[], Closure) as a meta method whose receiver is an
 * object array. Both invocation paths cast the receiver to Object[] and the first argument to
 * Closure, and they return the target's result directly; doMethodInvoke coerces the argument array
 * first. The matching MethodHandle is resolved once during class initialization.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure164 extends GeneratedMetaMethod {

    public DgmClosure164(String name, CachedClass declaringClass, Class ret, Class[] parameters) {
        super(name, declaringClass, ret, parameters);
    }

    public Object invoke(Object object, Object[] args) {
        // A primitive array such as int[] is not an Object[], so it fails this cast with
        // ClassCastException.
        return ArrayGroovyMethods.findResult((java.lang.Object[]) object, (groovy.lang.Closure) args[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] _ca = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.findResult((java.lang.Object[]) object, (groovy.lang.Closure) _ca[0]);
    }
    private final static MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "findResult", MethodType.methodType(Object.class, Object[].class, Closure.class));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    public MethodHandle getTargetMethodHandle() { return TARGET; }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
