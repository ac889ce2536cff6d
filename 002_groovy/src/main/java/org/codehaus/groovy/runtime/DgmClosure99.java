/*
 * Makes ArrayGroovyMethods.each(double[], Closure) callable as a meta method on a primitive double
 * array receiver with a Closure argument. The handle for that exact signature, returning double[],
 * is resolved once at class initialization. invoke and doMethodInvoke call the static method
 * directly, the latter after the inherited argument coercion.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure99 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
           TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "each", MethodType.methodType(double[].class, new Class[]{double[].class, Closure.class}));
        } catch (Throwable e) {
           throw rethrow(e);
        }
    }

    public DgmClosure99(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
       super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // The receiver must itself be a double[]. A boxed Double[] or any other array type fails
        // this cast with ClassCastException.
        return ArrayGroovyMethods.each((double[]) object, (Closure) arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        final Object[] argumentArray = coerceArgumentsToClasses(arguments);
        return ArrayGroovyMethods.each((double[]) object, (Closure) argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
       throw (T) t;
    }
}
