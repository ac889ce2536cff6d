/*
 * Exposes DefaultGroovyMethods.groupBy(Map, Object[]) as a meta method that takes the receiver map
 * and a single array argument. invoke casts and delegates as given. doMethodInvoke first swaps the
 * argument array for its coerced form. A handle to the same static method is resolved once when
 * the class initializes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure979 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure979(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] arguments) {
        // No coercion happens here, so arguments[0] must already be an Object[], or the cast
        // throws ClassCastException.
        return DefaultGroovyMethods.groupBy((Map)object, (Object[])arguments[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.groupBy((Map)object, (Object[])argumentArray[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "groupBy", MethodType.methodType(Map.class,Map.class,Object[].class));
        } catch (Throwable x) {
            throw rethrow$(x);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so any Throwable escapes without a
     * throws clause. The RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable x) throws T { throw (T) x; }
}
