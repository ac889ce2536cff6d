/*
 * Wraps ArrayGroovyMethods.chop(short[], int[]) as a meta method on short[] receivers whose result
 * is a List. A static method handle, looked up once by exact type, is returned by
 * getTargetMethodHandle. invoke and doMethodInvoke call chop directly, and the second converts the
 * arguments to the parameter classes before casting.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Generated meta method for chop(short[], int[]) on ArrayGroovyMethods
 */
public class DgmClosure39 extends GeneratedMetaMethod {
    
    private static final MethodHandle TARGET;
    
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "chop", MethodType.methodType(List.class, short[].class, int[].class));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    public DgmClosure39(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    
    public Object invoke(Object object, Object[] args) {
        // The single argument must already be an int[]; a value of any other type, such as an
        // Integer[], fails the cast with ClassCastException.
        return ArrayGroovyMethods.chop((short[])object, (int[])args[0]);
    }
    
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] arguments = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.chop((short[])object, (int[])arguments[0]);
    }
    
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
