/*
 * Exposes ProcessGroovyMethods.withOutputStream(Process, Closure) as a meta method on Process.
 * invoke casts the receiver and the first argument straight to Process and Closure, while
 * doMethodInvoke coerces the argument array first. A MethodHandle for the same method is resolved
 * once at class initialization and returned by getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1637 extends GeneratedMetaMethod {

    public DgmClosure1637(String name, CachedClass declaringClass, Class ret, Class[] parameters) {
        super(name, declaringClass, ret, parameters);
    }

    public Object invoke(Object object, Object[] args) {
        ProcessGroovyMethods.withOutputStream((java.lang.Process) object, (groovy.lang.Closure) args[0]);
        // The target is void, so callers of this meta method always receive null.
        return null;
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] _ca = coerceArgumentsToClasses(argumentArray);
        ProcessGroovyMethods.withOutputStream((java.lang.Process) object, (groovy.lang.Closure) _ca[0]);
        return null;
    }
    private final static MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ProcessGroovyMethods.class, "withOutputStream", MethodType.methodType(void.class, Process.class, Closure.class));
        } catch (Throwable thrown) {
            // Writing throw before the call tells the compiler this catch ends abruptly, so the
            // final TARGET counts as definitely assigned.
            throw rethrow(thrown);
        }
    }
    public MethodHandle getTargetMethodHandle() { return TARGET; }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
