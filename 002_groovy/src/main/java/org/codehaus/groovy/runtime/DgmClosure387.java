/*
 * Exposes ArrayGroovyMethods.partitionPoint(short[], IntRange, IntPredicate) as a meta method on
 * short[] receivers. It is reached either by a direct call or through a method handle resolved
 * once when the class initializes. invoke trusts the caller's argument types, while doMethodInvoke
 * runs coerceArgumentsToClasses before making the same call.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.IntRange;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.IntPredicate;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Generated meta method for partitionPoint(short[], groovy.lang.IntRange, java.util.function.IntPredicate) on ArrayGroovyMethods
 */
public class DgmClosure387 extends GeneratedMetaMethod {
    
    private static final MethodHandle TARGET;
    
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "partitionPoint", MethodType.methodType(int.class, short[].class, IntRange.class, IntPredicate.class));
        } catch (Throwable throwable) {
            // Throwing rethrow's result lets the compiler see that this branch never completes, so
            // the final TARGET counts as definitely assigned; the caught Throwable itself
            // propagates, whether checked or not.
            throw rethrow(throwable);
        }
    }
    
    public DgmClosure387(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    
    public Object invoke(Object object, Object[] args) {
        return ArrayGroovyMethods.partitionPoint((short[])object, (IntRange)args[0], (IntPredicate)args[1]);
    }
    
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] arguments = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.partitionPoint((short[])object, (IntRange)arguments[0], (IntPredicate)arguments[1]);
    }
    
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    /**
     * T is inferred as RuntimeException at the call site, so a checked Throwable passes through
     * without a throws clause. The method always throws and never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
