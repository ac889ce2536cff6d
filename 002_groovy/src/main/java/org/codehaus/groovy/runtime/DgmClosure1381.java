/*
 * Dispatches a meta method call to DefaultGroovyMethods.toSorted, with a Map receiver and one
 * Comparator argument. invoke casts the arguments as they are, while doMethodInvoke first coerces
 * them. getTargetMethodHandle returns a method handle that is looked up once, when the class is
 * initialized.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Comparator;
import java.util.Map;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1381 extends GeneratedMetaMethod {
    public DgmClosure1381(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        return DefaultGroovyMethods.toSorted((Map) object, (Comparator) args[0]);
    }

    @Override
    public final Object doMethodInvoke(final Object object, final Object[] argumentArray) {
        // Converts the raw arguments to the declared parameter classes before the Comparator cast.
        final Object[] args = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.toSorted((Map) object, (Comparator) args[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static final MethodHandle TARGET;

    static {
        try {
            final MethodHandles.Lookup lookup = MethodHandles.lookup();
            // The handle type must match the signature Map(Map, Comparator) exactly, or the lookup
            // throws and class initialization fails.
            TARGET = lookup.findStatic(DefaultGroovyMethods.class, "toSorted", MethodType.methodType(Map.class, new Class[]{Map.class, Comparator.class}));
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Rethrows any Throwable unchecked, since a static initializer cannot declare checked
     * exceptions; the return type lets callers write it after throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
