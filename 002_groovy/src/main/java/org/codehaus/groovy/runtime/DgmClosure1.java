/*
 * A Groovy extension-method object for any(byte[], Closure). Both invoke paths call
 * ArrayGroovyMethods.any directly, with the receiver cast to byte[] and the closure as the only
 * argument. A method handle to the same static method is looked up once at class load.
 * doMethodInvoke first lets the base class coerce the arguments to the parameter classes, while
 * invoke does not.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // If boolean any(byte[], Closure) cannot be found or accessed, class initialization
            // fails with ExceptionInInitializerError.
            TARGET = MethodHandles.lookup().findStatic(org.codehaus.groovy.runtime.ArrayGroovyMethods.class, "any", MethodType.methodType(Boolean.TYPE, byte[].class, Closure.class));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public DgmClosure1(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        return ArrayGroovyMethods.any((byte[]) object, (groovy.lang.Closure<?>) arguments[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.any((byte[]) object, (groovy.lang.Closure<?>) argumentArray[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Throws any Throwable unchecked; the return type only lets callers write "throw rethrow(t)".
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
