/*
 * Presents ArrayGroovyMethods.plus(Object[], Object) as a meta method on Object[] receivers,
 * returning the Object[] from plus. Its handle is found once, when the class initializes. invoke
 * forwards the argument as given, while doMethodInvoke forwards it after coercion to the parameter
 * classes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Generated meta method for plus(Object[], Object) on ArrayGroovyMethods
 */
public class DgmClosure390 extends GeneratedMetaMethod {
    
    private static final MethodHandle TARGET;
    
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "plus", MethodType.methodType(Object[].class, Object[].class, Object.class));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    public DgmClosure390(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    
    public Object invoke(Object object, Object[] args) {
        // args[0] needs no cast because the target's second parameter is Object, so any value,
        // including null, passes straight through; only the receiver cast can fail.
        return ArrayGroovyMethods.plus((Object[])object, args[0]);
    }
    
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] arguments = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.plus((Object[])object, arguments[0]);
    }
    
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
