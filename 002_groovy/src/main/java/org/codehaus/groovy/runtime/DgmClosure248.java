/*
 * Adapts the static helper that renders an int array as a string so the Groovy meta-method
 * dispatcher can call it, either directly through invoke or doMethodInvoke with the receiver cast
 * to int[], or through a cached method handle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method that invokes
 * ArrayGroovyMethods.groovyToString(int[])
 */
public class DgmClosure248 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;
    static {
        try {
            // Resolved once at class initialization; the handle takes an int[] and returns String.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "groovyToString", MethodType.methodType(String.class, int[].class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure248(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // The receiver is the array itself; args is never read.
        return ArrayGroovyMethods.groovyToString((int[]) object);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] args) {
        coerceArgumentsToClasses(args);
        return ArrayGroovyMethods.groovyToString((int[]) object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * The cast to T is erased at runtime, so checked exceptions escape without a throws clause;
     * the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
