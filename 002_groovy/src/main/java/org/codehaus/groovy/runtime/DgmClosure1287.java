/*
 * Bridges a call on a SortedMap receiver to the single-parameter
 * DefaultGroovyMethods.sort(SortedMap). The map is the only input, both invoke paths cast it, and
 * getTargetMethodHandle returns a handle for the same method that is resolved when the class
 * loads.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.SortedMap;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1287 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // Only SortedMap appears as return and parameter type, which selects the one-argument
            // overload.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "sort",
                    MethodType.methodType(SortedMap.class, new Class[]{SortedMap.class}));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    public DgmClosure1287(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        // args is never read, so only the receiver's type matters; a receiver that is not a
        // SortedMap throws ClassCastException.
        return DefaultGroovyMethods.sort((SortedMap) object);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // The result depends only on the receiver; no element of argumentArray is passed on.
        return DefaultGroovyMethods.sort((SortedMap) object);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
