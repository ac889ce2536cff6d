/*
 * Exposes the static DefaultGroovyMethods.groupBy(Map, List) as a meta method, with the receiver
 * as the Map and the first argument as the List. A method handle for that exact signature is
 * resolved once, when the class is initialized. invoke calls the target on the raw arguments,
 * while doMethodInvoke coerces them first.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;
import java.util.Map;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure981 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
           TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "groupBy", MethodType.methodType(Map.class, new Class[]{Map.class, List.class}));
        } catch (Throwable e) {
           throw rethrow(e);
        }
    }

    public DgmClosure981(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
       super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return DefaultGroovyMethods.groupBy((Map) object, (List) arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        final Object[] argumentArray = coerceArgumentsToClasses(arguments);
        return DefaultGroovyMethods.groupBy((Map) object, (List) argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * Throws t unchanged because the unchecked cast to T is erased at runtime. The
     * RuntimeException return type lets callers write throw rethrow(e), so the final TARGET stays
     * definitely assigned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
       throw (T) t;
    }
}
