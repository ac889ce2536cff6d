/*
 * Wraps the static DefaultGroovyMethods.collectMany(Iterable, Collection, Function) as a
 * GeneratedMetaMethod whose receiver is an Iterable and whose trailing arguments are a Collection
 * and a java.util.function.Function. A MethodHandle to that exact overload is looked up once
 * during class initialization and returned by getTargetMethodHandle. The two invoke paths call the
 * method directly, and only doMethodInvoke coerces the arguments first.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;
import java.util.function.Function;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure734 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The parameter list must match the declared overload exactly; the Closure overload is
            // a different method and would not be found here.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "collectMany", MethodType.methodType(Collection.class, new Class[]{Iterable.class, Collection.class, Function.class}));
        } catch (Throwable e) {
            // Because of throw rethrow(e), TARGET is definitely assigned on every path that
            // completes normally, so the compiler accepts the final field.
            throw rethrow(e);
        }
    }

    public DgmClosure734(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] parametricArguments) {
        // Casts the raw arguments without coercion; index 0 must already be a Collection and index
        // 1 a Function, or the casts throw ClassCastException.
        Iterable __tmp = (Iterable)object;
        Collection __tmp0 = (Collection)parametricArguments[0];
        Function __tmp1 = (Function)parametricArguments[1];
        Object result = DefaultGroovyMethods.collectMany(__tmp, __tmp0, __tmp1);
        return result;
    }
    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] parametricArguments = coerceArgumentsToClasses(argumentArray);
        Iterable object0 = (Iterable)object;
        Collection parametric_0 = (Collection)parametricArguments[0];
        Function parametric_1 = (Function)parametricArguments[1];
        return DefaultGroovyMethods.collectMany(object0, parametric_0, parametric_1);
    }
    @Override
    public MethodHandle getTargetMethodHandle() {
         return TARGET;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
