/*
 * Exposes the static parallel max target as a meta-method whose receiver is the collection and
 * whose single argument is the comparator. invoke casts the raw argument, while doMethodInvoke
 * casts the result of coerceArgumentsToClasses. Either way, a wrong type fails with
 * ClassCastException at the cast. A lookup handle for the same target is built once at class
 * initialization and returned by getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;
import java.util.Comparator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * A MetaMethod corresponding to method
 * {@link ParallelCollectionExtensions#maxParallel(Collection, Comparator)}.
 */
public class DgmClosure1498 extends GeneratedMetaMethod {

    private final static MethodHandle TARGET; 
    static {
        try {
            TARGET = MethodHandles.lookup()
                    .findStatic(ParallelCollectionExtensions.class, "maxParallel",
                            MethodType.methodType(Object.class, Collection.class, Comparator.class));
        } catch (Throwable e) {
            // A failed lookup leaves the static initializer by exception, so the class fails to
            // initialize and TARGET is never read.
            throw rethrow(e);
        }
    }

    public DgmClosure1498(String name, CachedClass declaringClass, Class returnClass, Class[] parameters) {
        super(name, declaringClass, returnClass, parameters);
    }

    public Object invoke(Object object, Object[] args) {
        return ParallelCollectionExtensions.maxParallel((Collection) object,
                                                        (Comparator) args[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] args) {
        Object[] coercedArgs = coerceArgumentsToClasses(args);
        return ParallelCollectionExtensions.maxParallel((Collection) object,
                                                        (Comparator) coercedArgs[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable unchanged, bypassing checked-exception rules.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
