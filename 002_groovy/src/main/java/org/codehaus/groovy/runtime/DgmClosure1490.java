/*
 * Maps eachWithIndexParallel onto a meta-method for Collection receivers that take one BiConsumer.
 * Both invoke paths return null because the target is void. The handle from getTargetMethodHandle
 * is resolved once and shared by every instance.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;
import java.util.function.BiConsumer;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1490 extends GeneratedMetaMethod {
    private final static MethodHandle TARGET;
    static {
        try {
            // If eachWithIndexParallel(Collection, BiConsumer) is missing or has changed, the
            // lookup throws and class initialisation of this meta-method fails.
            TARGET = MethodHandles.lookup().findStatic(ParallelCollectionExtensions.class, "eachWithIndexParallel", MethodType.methodType(void.class, Collection.class, BiConsumer.class));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    public DgmClosure1490(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) { super(name, declaringClass, returnType, parameterTypes); }
    public Object invoke(Object object, Object[] arguments) { ParallelCollectionExtensions.eachWithIndexParallel((Collection)object, (BiConsumer)arguments[0]); return null; }
    public final Object doMethodInvoke(Object object, Object[] arguments) { arguments = coerceArgumentsToClasses(arguments); ParallelCollectionExtensions.eachWithIndexParallel((Collection)object, (BiConsumer)arguments[0]); return null; }
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    /**
     * The generic T lets the caught Throwable propagate as it is, even when it is checked, instead
     * of being wrapped.
     */
    private static<T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }
}
