/*
 * Exposes ArrayGroovyMethods.every(double[], DoublePredicate) as a meta-method whose receiver is a
 * primitive double array and whose single argument is the predicate. The boolean result is
 * returned boxed as an Object. Dispatch goes through invoke, doMethodInvoke or the cached TARGET
 * handle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.DoublePredicate;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure142 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    
    static {
        try {
            // The method type must match the exact signature, including the primitive boolean
            // return and the double[] parameter, or findStatic throws.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class,"every",MethodType.methodType(boolean.class,new Class[]{double[].class,DoublePredicate.class}));
        }catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public DgmClosure142(String name, CachedClass declaringClass, Class ret, Class[] args) {
        super(name, declaringClass, ret, args);
    }
    
    public Object invoke(Object groovyObject, Object[] args) {
        return ArrayGroovyMethods.every((double[])groovyObject,(DoublePredicate)args[0]);
    }
    
    public final Object doMethodInvoke(Object object,Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // A boxed Double[] receiver would fail this cast; only a primitive double[] is accepted.
        return ArrayGroovyMethods.every((double[])object,(DoublePredicate)argumentArray[0]);
    }
    
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T)e;
    }
}
