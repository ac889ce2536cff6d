/*
 * Binds the argument-less DefaultGroovyMethods.isSorted(Iterable) as a generated meta-method,
 * resolving a MethodHandle to it once when the class initializes. Both invoke paths cast the
 * receiver to Iterable and pass no arguments on. The primitive boolean result is boxed because
 * both methods return Object.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1071 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "isSorted", MethodType.methodType(Boolean.TYPE, Iterable.class));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public DgmClosure1071(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        return DefaultGroovyMethods.isSorted((Iterable) object);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // The coerced array is discarded, and only the receiver reaches isSorted.
        coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.isSorted((Iterable) object);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is converted at run time. T is
        // inferred as RuntimeException at the call site, which therefore needs no throws clause.
        throw (T) thrown;
    }
}
