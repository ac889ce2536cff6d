/*
 * Adapts the static DefaultGroovyMethods.init(Iterator) to GeneratedMetaMethod, so an Iterator
 * receiver can be called with no arguments. Both invoke paths call the same static method with
 * only the receiver. The handle for it is looked up once at class initialization and returned by
 * getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1003 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // findStatic needs the exact signature Iterator init(Iterator); a mismatch throws
            // here, and the class then fails to initialize.
            TARGET = MethodHandles.lookup().findStatic(org.codehaus.groovy.runtime.DefaultGroovyMethods.class, "init", MethodType.methodType(Iterator.class, Iterator.class));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public DgmClosure1003(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        // A receiver that is not an Iterator makes the cast throw ClassCastException; arguments is
        // never read.
        return DefaultGroovyMethods.init((Iterator<?>) object);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.init((Iterator<?>) object);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Throws any Throwable unchecked; the return type only lets callers write "throw rethrow(t)".
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
