/*
 * Wires ArrayGroovyMethods.findIndexOf(Object[], Closure) into a GeneratedMetaMethod, with an
 * object array as receiver and one Closure argument. The MethodHandle is resolved once in the
 * static initializer. invoke calls the helper on the raw arguments, and doMethodInvoke coerces
 * them first.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Dispatcher for method ArrayGroovyMethods.findIndexOf(Object[], Closure)
 */
public class DgmClosure157 extends GeneratedMetaMethod {
    
    private static final MethodHandle TARGET;
    
    static {
        try {
            // The method type must match the helper's signature exactly, including the int return,
            // for findStatic to succeed.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "findIndexOf", MethodType.methodType(int.class, Object[].class, Closure.class));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public DgmClosure157(String name, CachedClass cachedClass, Class returnType, Class[] parameters) {
        super(name, cachedClass, returnType, parameters);
    }
    
    @Override
    public Object invoke(Object object, Object[] arguments) {
        // The int index from the helper is autoboxed to an Integer to fit the Object return type.
        return ArrayGroovyMethods.findIndexOf((Object[]) object, (Closure) arguments[0]);
    }
    
    @Override
    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.findIndexOf((Object[]) object, (Closure) argumentArray[0]);
    }
    
    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
