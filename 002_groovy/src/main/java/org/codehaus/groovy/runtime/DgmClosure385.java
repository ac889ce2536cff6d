/*
 * Exposes ArrayGroovyMethods.partitionPoint(long[], IntRange, LongPredicate) as a meta method on
 * long[] receivers. A method handle to it is resolved once, at class initialization. invoke casts
 * the raw arguments directly, whereas doMethodInvoke first coerces them to the parameter classes.
 * Both box the int result.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.IntRange;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.LongPredicate;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Generated meta method for partitionPoint(long[], groovy.lang.IntRange, java.util.function.LongPredicate) on ArrayGroovyMethods
 */
public class DgmClosure385 extends GeneratedMetaMethod {
    
    private static final MethodHandle TARGET;
    
    static {
        try {
            // The method type must match the target's signature exactly, including the return
            // type; otherwise findStatic throws and class initialization fails.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "partitionPoint", MethodType.methodType(int.class, long[].class, IntRange.class, LongPredicate.class));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    public DgmClosure385(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    
    public Object invoke(Object object, Object[] args) {
        // args[0] must be an IntRange and args[1] a LongPredicate, because nothing is converted
        // here; any other type fails with ClassCastException.
        return ArrayGroovyMethods.partitionPoint((long[])object, (IntRange)args[0], (LongPredicate)args[1]);
    }
    
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] arguments = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.partitionPoint((long[])object, (IntRange)arguments[0], (LongPredicate)arguments[1]);
    }
    
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
