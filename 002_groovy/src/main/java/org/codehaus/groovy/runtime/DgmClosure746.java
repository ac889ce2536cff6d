/*
 * Wraps the static DefaultGroovyMethods.collectMany(Map, BiFunction), which returns a List, as a
 * GeneratedMetaMethod whose receiver is a Map and whose single argument is a BiFunction. TARGET is
 * resolved once during class initialization and returned by getTargetMethodHandle. invoke casts
 * the raw arguments and calls collectMany directly. doMethodInvoke coerces the arguments before
 * the same call.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure746 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The BiFunction parameter type must match the declared overload exactly, or
            // findStatic throws and initialization fails.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "collectMany", MethodType.methodType(List.class, new Class[]{Map.class, BiFunction.class}));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public DgmClosure746(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] parametricArguments) {
        Map __tmp = (Map)object;
        // Used as given with no coercion; index 0 must already implement BiFunction.
        BiFunction __tmp0 = (BiFunction)parametricArguments[0];
        Object result = DefaultGroovyMethods.collectMany(__tmp, __tmp0);
        return result;
    }
    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // The casts below read the coerced array, so the BiFunction is taken from its slot 0.
        Object[] parametricArguments = coerceArgumentsToClasses(argumentArray);
        Map object0 = (Map)object;
        BiFunction parametric_0 = (BiFunction)parametricArguments[0];
        return DefaultGroovyMethods.collectMany(object0, parametric_0);
    }
    @Override
    public MethodHandle getTargetMethodHandle() {
         return TARGET;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns this into a plain throw of the original Throwable.
        throw (T) thrown;
    }
}
