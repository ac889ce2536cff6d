/*
 * Exposes the static ArrayGroovyMethods.eachColumn(double[][], Closure) as a meta-method, with a
 * two-dimensional primitive double array as the receiver and a Closure as its argument. It returns
 * whatever double[][] eachColumn returns. A method handle to the target is resolved once at class
 * initialization and returned by getTargetMethodHandle. Of the two invoke paths, only
 * doMethodInvoke coerces arguments before casting.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure115 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        MethodHandle mh;
        try {
            // The lookup names the primitive double[][] for both the parameter and the return, so
            // a boxed Double[][] overload would not match.
            mh = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "eachColumn", MethodType.methodType(double[][].class, double[][].class, Closure.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        TARGET = mh;
    }

    public DgmClosure115(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // The result is passed back as an Object. Callers get the array eachColumn returns rather
        // than null.
        return ArrayGroovyMethods.eachColumn((double[][]) object, (Closure) args[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] argumentArray2 = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.eachColumn((double[][]) object, (Closure) argumentArray2[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
