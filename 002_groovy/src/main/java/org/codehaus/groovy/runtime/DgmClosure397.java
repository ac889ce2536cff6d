/*
 * Binds ArrayGroovyMethods.putAt(double[], IntRange, Iterable) as a meta method on double[]
 * receivers. Because putAt returns void, the handle is looked up with void.class as its return
 * type, and both invoke paths return null after the call. doMethodInvoke coerces the arguments to
 * the parameter classes before casting; invoke does not.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.IntRange;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Generated meta method for putAt(double[], groovy.lang.IntRange, Iterable) on ArrayGroovyMethods
 */
public class DgmClosure397 extends GeneratedMetaMethod {
    
    private static final MethodHandle TARGET;
    
    static {
        try {
            // void.class is required here; any other return type would make findStatic fail and
            // abort class initialization.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "putAt", MethodType.methodType(void.class, double[].class, IntRange.class, Iterable.class));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    public DgmClosure397(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    
    public Object invoke(Object object, Object[] args) {
        ArrayGroovyMethods.putAt((double[])object, (IntRange)args[0], (Iterable)args[1]);
        // putAt has no result, so null is returned to satisfy the Object return type.
        return null;
    }
    
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] arguments = coerceArgumentsToClasses(argumentArray);
        ArrayGroovyMethods.putAt((double[])object, (IntRange)arguments[0], (Iterable)arguments[1]);
        return null;
    }
    
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
