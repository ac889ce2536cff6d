/*
 * Exposes ArrayGroovyMethods.findIndexValues(Object[], Closure) as a meta method on object arrays
 * that takes the Closure as its one argument and returns the List result. The static block
 * resolves a MethodHandle to the same static method for getTargetMethodHandle. invoke and
 * doMethodInvoke have no try block, so any exception from the casts or the target propagates as
 * thrown.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure159 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // The MethodType must match the declared signature exactly (a List return with
            // Object[] and Closure parameters), or findStatic throws and class initialization
            // fails.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "findIndexValues", MethodType.methodType(List.class, Object[].class, Closure.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public DgmClosure159(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    
    public Object invoke(Object object, Object[] args) {
        // The receiver must be an Object[]. A primitive array such as int[] fails this cast with
        // ClassCastException.
        return (java.util.List<java.lang.Number>) ArrayGroovyMethods.findIndexValues((java.lang.Object[]) object, (groovy.lang.Closure) args[0]);
    }
    
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
            Object[] coercedArgs = coerceArgumentsToClasses(argumentArray);
            // coerceArgumentsToClasses runs first, so index 0 of its result, not of argumentArray,
            // must be a Closure.
            return (java.util.List<java.lang.Number>) ArrayGroovyMethods.findIndexValues((java.lang.Object[]) object, (groovy.lang.Closure) coercedArgs[0]);
    }


    public MethodHandle getTargetMethodHandle() {
    return TARGET;
    }
    /**
     * Only the static initializer uses this, because neither call path here has a try block.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
