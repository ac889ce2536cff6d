/*
 * Binds DefaultGroovyMethods.groupBy(Map, BiFunction) as a meta method whose receiver is treated
 * as a Map and whose single argument is treated as a BiFunction. The handle is looked up once in
 * the static initializer and exposed through getTargetMethodHandle. Both invoke paths skip the
 * handle and call the static method directly, doMethodInvoke only after the inherited argument
 * coercion.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;
import java.util.function.BiFunction;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure982 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
           TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "groupBy", MethodType.methodType(Map.class, new Class[]{Map.class, java.util.function.BiFunction.class}));
        } catch (Throwable e) {
           throw rethrow(e);
        }
    }

    public DgmClosure982(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
       super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // Nothing is coerced here. A receiver that is not a Map, or an argument that is not a
        // BiFunction, fails with ClassCastException, and an empty arguments array fails with
        // ArrayIndexOutOfBoundsException.
        return DefaultGroovyMethods.groupBy((Map) object, (BiFunction) arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        final Object[] argumentArray = coerceArgumentsToClasses(arguments);
        return DefaultGroovyMethods.groupBy((Map) object, (BiFunction) argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
       throw (T) t;
    }
}
