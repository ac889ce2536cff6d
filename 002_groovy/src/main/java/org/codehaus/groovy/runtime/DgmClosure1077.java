/*
 * Binds DefaultGroovyMethods.isSorted(Iterator, Function) as a generated meta-method whose
 * receiver is the Iterator and whose single argument is the Function. A MethodHandle to the target
 * is resolved once in the static initializer and returned by getTargetMethodHandle. invoke casts
 * the arguments directly, while doMethodInvoke coerces them with coerceArgumentsToClasses first.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;
import java.util.function.Function;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1077 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "isSorted", MethodType.methodType(Boolean.TYPE, Iterator.class, Function.class));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public DgmClosure1077(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        return DefaultGroovyMethods.isSorted((Iterator) object, (Function) arguments[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Element 0 of the coerced array, not of the raw argumentArray, is cast to Function, so
        // any conversion coerceArgumentsToClasses applies takes effect before the cast.
        return DefaultGroovyMethods.isSorted((Iterator) object, (Function) coerceArgumentsToClasses(argumentArray)[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
