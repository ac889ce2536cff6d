/*
 * Adapts ArrayGroovyMethods.plus(Object[], Iterable) into a meta method on Object[] receivers,
 * returning the Object[] that plus produces. The handle found once at class initialization backs
 * getTargetMethodHandle. invoke and doMethodInvoke call plus directly, the latter only after
 * coercing the arguments to the declared parameter classes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Generated meta method for plus(Object[], Iterable) on ArrayGroovyMethods
 */
public class DgmClosure389 extends GeneratedMetaMethod {
    
    private static final MethodHandle TARGET;
    
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "plus", MethodType.methodType(Object[].class, Object[].class, Iterable.class));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    public DgmClosure389(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    
    public Object invoke(Object object, Object[] args) {
        // Only one argument is read. args[0] must be an Iterable or null; anything else makes the
        // cast throw ClassCastException.
        return ArrayGroovyMethods.plus((Object[])object, (Iterable)args[0]);
    }
    
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] arguments = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.plus((Object[])object, (Iterable)arguments[0]);
    }
    
    /**
     * Every instance returns the same shared handle, built in the static block.
     */
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
