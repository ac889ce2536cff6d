/*
 * Exposes DefaultGroovyMethods.asSynchronized as a meta method for NavigableMap receivers. A
 * method handle to that static method is resolved once at class load and returned by
 * getTargetMethodHandle, while invoke and doMethodInvoke call the method directly.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.NavigableMap;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure653 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
        TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "asSynchronized", MethodType.methodType(NavigableMap.class, NavigableMap.class));
            } catch (Throwable ex) {
                throw sneakyThrow(ex);
            }
    }

    public DgmClosure653(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
     public Object invoke(Object object, Object[] arguments) {
        // Arguments are ignored since the target takes only the map; a receiver that is not a
        // NavigableMap raises ClassCastException.
        return DefaultGroovyMethods.asSynchronized((NavigableMap) object);
     }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.asSynchronized((NavigableMap) object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time; the return type lets callers write
        // throw sneakyThrow(ex), so TARGET counts as definitely assigned.
        throw (T) thrown;
    }
}
