package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure174 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "first", MethodType.methodType(int.class, int[].class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure174(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        // The receiver must itself be an int[]; a boxed Integer[] would fail this cast.
        return ArrayGroovyMethods.first((int[]) object);
    }

    @Override
    public final Object doMethodInvoke(final Object object, final Object[] argumentArray) {
        Object[] argsToCoerce = argumentArray;
        coerceArgumentsToClasses(argsToCoerce);
        return ArrayGroovyMethods.first((int[]) object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
