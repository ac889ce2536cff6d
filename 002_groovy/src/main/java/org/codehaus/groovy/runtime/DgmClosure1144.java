/*
 * Exposes the static DefaultGroovyMethods.multiply(Character, Number) as a meta-method, with a
 * Character receiver and a Number argument. It returns the target's Number result unchanged. A
 * method handle to the target is looked up once at class initialization and returned by
 * getTargetMethodHandle. invoke casts the arguments as given, whereas doMethodInvoke first runs
 * them through coerceArgumentsToClasses.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1144 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        MethodHandle mh;
        try {
            // The handle's type declares a Number return, matching the value the two invoke paths
            // hand back.
            mh = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "multiply", MethodType.methodType(Number.class, Character.class, Number.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        TARGET = mh;
    }

    public DgmClosure1144(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // Unlike the void-target variants, this returns the computed product instead of null.
        return DefaultGroovyMethods.multiply((Character) object, (Number) args[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] argumentArray2 = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.multiply((Character) object, (Number) argumentArray2[0]);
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
