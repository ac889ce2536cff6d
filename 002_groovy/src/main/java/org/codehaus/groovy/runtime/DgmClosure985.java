/*
 * Wraps DefaultGroovyMethods.groupByMany(Iterable, Function, Function) so it can be called on an
 * Iterable receiver with two Function arguments. A method handle for exactly that three-parameter
 * static signature is resolved during class initialization and shared by all instances. invoke
 * forwards the raw arguments and doMethodInvoke forwards the coerced ones.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;
import java.util.function.Function;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure985 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
           TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "groupByMany", MethodType.methodType(Map.class, new Class[]{Iterable.class, java.util.function.Function.class, java.util.function.Function.class}));
        } catch (Throwable e) {
           throw rethrow(e);
        }
    }

    public DgmClosure985(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
       super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // Argument order is kept as given: arguments[0] becomes the first Function and
        // arguments[1] the second. Fewer than two arguments fails with
        // ArrayIndexOutOfBoundsException.
        return DefaultGroovyMethods.groupByMany((Iterable) object, (Function) arguments[0], (Function) arguments[1]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        final Object[] argumentArray = coerceArgumentsToClasses(arguments);
        return DefaultGroovyMethods.groupByMany((Iterable) object, (Function) argumentArray[0], (Function) argumentArray[1]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
       throw (T) t;
    }
}
