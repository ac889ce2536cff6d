/*
 * Exposes DefaultGroovyMethods.swap(List, int, int) as a generated meta method. The receiver is
 * cast to List, and the first two arguments are unboxed to int indices. doMethodInvoke first
 * coerces the arguments to the declared parameter classes, while invoke unboxes them as given.
 * getTargetMethodHandle returns a handle to the same static method, resolved once when the class
 * loads.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure1313 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "swap", MethodType.methodType(List.class, new Class[]{List.class, int.class, int.class}));
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1313(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(final Object object, final Object[] arguments) {
        // Only arguments[0] and arguments[1] are read, so fewer than two arguments raise
        // ArrayIndexOutOfBoundsException; for the arguments {0, 2}, the call becomes swap(list, 0,
        // 2).
        return DefaultGroovyMethods.swap((List) object, DefaultTypeTransformation.intUnbox(arguments[0]), DefaultTypeTransformation.intUnbox(arguments[1]));
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] arguments) {
        arguments = coerceArgumentsToClasses(arguments);
        return DefaultGroovyMethods.swap((List) object, DefaultTypeTransformation.intUnbox(arguments[0]), DefaultTypeTransformation.intUnbox(arguments[1]));
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
        // Because of erasure, the cast is unchecked and the original throwable propagates as is;
        // the RuntimeException return type only lets callers write throw.
        throw (T) throwable;
    }
}
