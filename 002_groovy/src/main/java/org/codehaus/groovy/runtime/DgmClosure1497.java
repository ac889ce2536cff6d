/*
 * Adapts a call to the static parallel inject target into the meta-method protocol. The receiver
 * becomes the collection, and the two array elements become the initial value and the combining
 * operator. invoke passes the arguments through as given, while doMethodInvoke coerces them first.
 * Both call the target directly rather than through the handle. The handle is resolved once, when
 * the class initializes, and is only handed out by getTargetMethodHandle.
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
 * {@link ParallelCollectionExtensions#injectParallel(Collection, Object, BinaryOperator)}.
 */
public class DgmClosure1497 extends GeneratedMetaMethod {

    private final static MethodHandle TARGET; 
    static {
        try {
            // The method type must match the erased declared signature exactly: an Object result
            // from Collection, Object and BinaryOperator. Otherwise findStatic fails and the class
            // cannot initialize.
            TARGET = MethodHandles.lookup()
                    .findStatic(ParallelCollectionExtensions.class, "injectParallel",
                            MethodType.methodType(Object.class, Collection.class, Object.class, BinaryOperator.class));
        } catch (Throwable e) {
            // The throw keyword makes this branch end abruptly, so the final field counts as
            // definitely assigned.
            throw rethrow(e);
        }
    }

    public DgmClosure1497(String name, CachedClass declaringClass, Class returnClass, Class[] parameters) {
        super(name, declaringClass, returnClass, parameters);
    }

    public Object invoke(Object object, Object[] args) {
        return ParallelCollectionExtensions.injectParallel((Collection) object,
                                                           (Object) args[0],
                                                           (BinaryOperator) args[1]);
    }

    public final Object doMethodInvoke(Object object, Object[] args) {
        Object[] coercedArgs = coerceArgumentsToClasses(args);
        return ParallelCollectionExtensions.injectParallel((Collection) object,
                                                           (Object) coercedArgs[0],
                                                           (BinaryOperator) coercedArgs[1]);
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
