/*
 * Wraps the static parallel sum target so the meta-class can call it with a collection receiver
 * and one BinaryOperator argument. The operator is read from index 0 of the raw array in invoke
 * and of the coerced array in doMethodInvoke. An empty array fails there with
 * ArrayIndexOutOfBoundsException. The method handle is looked up once in the static initializer
 * and is only returned, never invoked, by this class.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;
import java.util.function.BinaryOperator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * A MetaMethod corresponding to method
 * {@link ParallelCollectionExtensions#sumParallel(Collection, BinaryOperator)}.
 */
public class DgmClosure1501 extends GeneratedMetaMethod {

    private final static MethodHandle TARGET; 
    static {
        try {
            TARGET = MethodHandles.lookup()
                    .findStatic(ParallelCollectionExtensions.class, "sumParallel",
                            MethodType.methodType(Object.class, Collection.class, BinaryOperator.class));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public DgmClosure1501(String name, CachedClass declaringClass, Class returnClass, Class[] parameters) {
        super(name, declaringClass, returnClass, parameters);
    }

    public Object invoke(Object object, Object[] args) {
        // The cast to BinaryOperator cannot check its type parameters because of erasure, so the
        // operator's element types are not verified here.
        return ParallelCollectionExtensions.sumParallel((Collection) object,
                                                        (BinaryOperator) args[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] args) {
        Object[] coercedArgs = coerceArgumentsToClasses(args);
        return ParallelCollectionExtensions.sumParallel((Collection) object,
                                                        (BinaryOperator) coercedArgs[0]);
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
