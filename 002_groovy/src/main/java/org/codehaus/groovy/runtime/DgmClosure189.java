/*
 * Exposes ArrayGroovyMethods.flatten(double[][]) as a meta-method that ignores its argument array:
 * the receiver, a two-dimensional double array, is passed to that helper, which returns a List,
 * either directly or through a method handle looked up once at class initialization.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure189 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "flatten", MethodType.methodType(List.class, double[][].class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure189(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        // flatten takes only the receiver, so args is not read; a receiver that is not a
        // double[][] throws ClassCastException.
        return ArrayGroovyMethods.flatten((double[][]) object);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);
        return ArrayGroovyMethods.flatten((double[][]) object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        // Returns the handle cached at class initialization, so every call shares one lookup
        // result.
        return TARGET;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
