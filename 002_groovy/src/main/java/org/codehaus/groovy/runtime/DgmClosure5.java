/*
 * Exposes ArrayGroovyMethods.any for a float[] receiver and a Closure argument as a meta-method.
 * invoke passes args[0] straight through. doMethodInvoke first coerces the arguments toward the
 * declared parameter types. getTargetMethodHandle returns the handle that the static block
 * resolves once, with the exact signature boolean any(float[], Closure).
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure5 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "any", MethodType.methodType(boolean.class, float[].class, Closure.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public DgmClosure5(String name, CachedClass cachedClass, Class theClass, Class[] parameterTypes) {
        super(name, cachedClass, theClass, parameterTypes);
    }
    
    public Object invoke(final Object object, final Object[] args) {
        // No coercion happens here, so a non-Closure argument throws ClassCastException at this
        // cast.
        return ArrayGroovyMethods.any((float[]) object, (groovy.lang.Closure) args[0]);
    }
    
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        // Coerced values go into a new array read here, rather than the raw argumentArray.
        final Object[] coercedArguments = this.coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.any((float[]) object, (groovy.lang.Closure) coercedArguments[0]);
    }
    
    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    /**
     * Throwing the result keeps the compiler satisfied that the final TARGET is assigned or the
     * block exits.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T { 
        throw (T) ex; 
    }
}
