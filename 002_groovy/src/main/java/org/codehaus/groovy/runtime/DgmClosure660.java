/*
 * Exposes DefaultGroovyMethods.asType for Number receivers as a meta method taking a target Class.
 * A handle to asType(Number, Class) returning Object is resolved once when the class loads; invoke
 * and doMethodInvoke call the method directly, the latter after coercing its arguments.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure660 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
        TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "asType", MethodType.methodType(Object.class, Number.class, Class.class));
            } catch (Throwable ex) {
                throw sneakyThrow(ex);
            }
    }

    public DgmClosure660(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
     public Object invoke(Object object, Object[] arguments) {
        // The first argument must be a Class or null; any other value raises ClassCastException,
        // as does a receiver that is not a Number.
        return DefaultGroovyMethods.asType((Number) object, (Class) arguments[0]);
     }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.asType((Number) object, (Class) argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
