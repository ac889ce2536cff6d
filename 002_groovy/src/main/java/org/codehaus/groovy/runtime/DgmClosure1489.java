/*
 * Wraps eachParallel as a meta-method that applies a Consumer to a Collection receiver. Because
 * the target returns void, both invoke paths return null, while the static MethodHandle keeps the
 * void return type.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;
import java.util.function.Consumer;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1489 extends GeneratedMetaMethod {
    private final static MethodHandle TARGET;
    static {
        try {
            // The method type must match the target exactly, so void.class here has to match the
            // declared return type or findStatic fails.
            TARGET = MethodHandles.lookup().findStatic(ParallelCollectionExtensions.class, "eachParallel", MethodType.methodType(void.class, Collection.class, Consumer.class));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    public DgmClosure1489(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) { super(name, declaringClass, returnType, parameterTypes); }
    public Object invoke(Object object, Object[] arguments) { ParallelCollectionExtensions.eachParallel((Collection)object, (Consumer)arguments[0]); return null; }
    /**
     * Coercion runs before the cast, so eachParallel receives the arguments after they are
     * converted to the declared parameter classes.
     */
    public final Object doMethodInvoke(Object object, Object[] arguments) { arguments = coerceArgumentsToClasses(arguments); ParallelCollectionExtensions.eachParallel((Collection)object, (Consumer)arguments[0]); return null; }
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    private static<T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }
}
