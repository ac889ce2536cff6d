/*
 * Binds ParallelCollectionExtensions.collectManyParallel as a meta-method on Collection that takes
 * one Function and returns a List. invoke casts the raw arguments directly, while doMethodInvoke
 * first coerces them to the declared parameter classes. getTargetMethodHandle hands out the handle
 * that was looked up once at class initialisation.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1486 extends GeneratedMetaMethod {
    private final static MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ParallelCollectionExtensions.class, "collectManyParallel", MethodType.methodType(List.class, Collection.class, Function.class));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    public DgmClosure1486(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) { super(name, declaringClass, returnType, parameterTypes); }
    /**
     * arguments must hold at least one element. An empty array throws
     * ArrayIndexOutOfBoundsException, and a first element that is not a Function throws
     * ClassCastException.
     */
    public Object invoke(Object object, Object[] arguments) { return ParallelCollectionExtensions.collectManyParallel((Collection)object, (Function)arguments[0]); }
    public final Object doMethodInvoke(Object object, Object[] arguments) { arguments = coerceArgumentsToClasses(arguments); return ParallelCollectionExtensions.collectManyParallel((Collection)object, (Function)arguments[0]); }
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    private static<T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }
}
