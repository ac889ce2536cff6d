/*
 * Adapts zipWithNext(Iterable), which returns a List, as a meta-method with no arguments. Both
 * call paths ignore the arguments array, and the handle is resolved once in the static
 * initializer.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1483 extends GeneratedMetaMethod {
    private final static MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "zipWithNext", MethodType.methodType(List.class, Iterable.class));
        } catch (Throwable t) {
            // Writing throw before rethrow marks the catch block as ending abruptly, so the
            // compiler treats TARGET as definitely assigned.
            throw rethrow(t);
        }
    }
    public DgmClosure1483(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) { super(name, declaringClass, returnType, parameterTypes); }
    /**
     * A receiver that is not an Iterable fails at this cast with ClassCastException.
     */
    public Object invoke(Object object, Object[] arguments) { return DefaultGroovyMethods.zipWithNext((Iterable)object); }
    public final Object doMethodInvoke(Object object, Object[] arguments) { arguments = coerceArgumentsToClasses(arguments); return DefaultGroovyMethods.zipWithNext((Iterable)object); }
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    private static<T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }
}
