/*
 * Dispatches the meta method to DefaultGroovyMethods.max(Iterator, Closure), casting the receiver
 * to Iterator and the first argument to Closure and returning max's Object result. A MethodHandle
 * for that static method is looked up once, when the class initialises, and getTargetMethodHandle
 * serves it.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1106 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "max", MethodType.methodType(Object.class, new Class<?>[]{Iterator.class, Closure.class}));
        } catch(Throwable e) { throw rethrow$(e); }
    }

    public DgmClosure1106(String name, CachedClass cachedClass, Class theCachedClass, Class[] parameterTypes) {
        super(name, cachedClass, theCachedClass, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // Arguments are used as given: a wrong type fails here with ClassCastException, and an
        // empty argument array fails with ArrayIndexOutOfBoundsException.
        return DefaultGroovyMethods.max((Iterator) object, (Closure) arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] arguments = coerceArgumentsToClasses(argumentArray);
        // coerceArgumentsToClasses runs on the raw arguments before the same casts.
        return DefaultGroovyMethods.max((Iterator) object, (Closure) arguments[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Rethrows the throwable as is, with no wrapping.
        throw (T) thrown;
    }
}
