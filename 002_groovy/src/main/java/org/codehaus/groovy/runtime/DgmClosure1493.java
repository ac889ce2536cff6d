/*
 * Presents findAnyParallel as a meta-method on Collection that takes one Predicate and returns
 * whatever Object the target yields. invoke casts the arguments directly, while doMethodInvoke
 * first coerces them to the declared parameter classes. Both call the static target directly
 * rather than through TARGET, which only getTargetMethodHandle exposes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;
import java.util.function.Predicate;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1493 extends GeneratedMetaMethod {
    private final static MethodHandle TARGET;
    static {
        try {
            // The target returns Object, so the handle type here is (Collection, Predicate)Object.
            TARGET = MethodHandles.lookup().findStatic(ParallelCollectionExtensions.class, "findAnyParallel", MethodType.methodType(Object.class, Collection.class, Predicate.class));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    /**
     * All the metadata passes unchanged to GeneratedMetaMethod, and this class keeps no state of
     * its own beyond TARGET.
     */
    public DgmClosure1493(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) { super(name, declaringClass, returnType, parameterTypes); }
    public Object invoke(Object object, Object[] arguments) { return ParallelCollectionExtensions.findAnyParallel((Collection)object, (Predicate)arguments[0]); }
    public final Object doMethodInvoke(Object object, Object[] arguments) { arguments = coerceArgumentsToClasses(arguments); return ParallelCollectionExtensions.findAnyParallel((Collection)object, (Predicate)arguments[0]); }
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    private static<T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }
}
