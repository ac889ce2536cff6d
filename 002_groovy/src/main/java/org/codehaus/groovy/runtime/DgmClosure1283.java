/*
 * Bridges a call on a List receiver with three arguments (an IntRange, a boolean flag and a
 * Comparator) to the static DefaultGroovyMethods.sort overload. invoke casts the arguments as
 * given, doMethodInvoke coerces them first, and getTargetMethodHandle exposes the same overload as
 * a handle looked up once at class load.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.IntRange;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Comparator;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure1283 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // The handle type lists all four parameters in call order, so it picks this sort
            // overload over the others with the same name.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "sort",
                    MethodType.methodType(List.class, new Class[]{List.class, IntRange.class, boolean.class, Comparator.class}));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    public DgmClosure1283(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        // args must hold at least three entries: args[1] is unboxed to a primitive boolean to
        // match the target's boolean parameter, and the other two are cast directly.
        return DefaultGroovyMethods.sort((List) object, (IntRange) args[0], DefaultTypeTransformation.booleanUnbox(args[1]), (Comparator) args[2]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Coercion happens before the casts and the unboxing below, so they see the converted
        // arguments.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.sort((List) object, (IntRange) argumentArray[0], DefaultTypeTransformation.booleanUnbox(argumentArray[1]), (Comparator) argumentArray[2]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
