package org.codehaus.groovy.runtime;

import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1737 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "size", MethodType.methodType(long.class, File.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1737(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        // A receiver that is not a File fails with a ClassCastException before size runs.
        return ResourceGroovyMethods.size((File) object);
    }

    @Override
    public final Object doMethodInvoke(final Object object, final Object[] argumentArray) {
        Object[] argsToCoerce = argumentArray;
        // The target takes no arguments, so no entry of the argument array is read; only the
        // receiver is cast to File.
        coerceArgumentsToClasses(argsToCoerce);
        return ResourceGroovyMethods.size((File) object);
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
