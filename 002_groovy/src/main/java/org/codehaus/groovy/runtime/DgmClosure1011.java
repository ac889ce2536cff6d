/*
 * Binds the static DefaultGroovyMethods.inject(Iterable, Object, Closure) as a meta method. The
 * static initializer resolves one method handle and caches it. invoke and doMethodInvoke call the
 * helper directly, and getTargetMethodHandle returns the cached handle.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1011 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
         try {       
         // findStatic needs an exact signature match, so the Object return type and the three
         // parameter classes must match the helper's declaration, or class initialisation fails.
         TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "inject", MethodType.methodType(Object.class, new Class[] {Iterable.class, Object.class, Closure.class}));
        } catch(Throwable t){
            throw rethrow(t);  
        } 
    }
    public DgmClosure1011(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.inject((Iterable)object, args[0], (Closure)args[1]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Arguments pass through coerceArgumentsToClasses here, while invoke casts the raw array
        // as given.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.inject((Iterable)object, argumentArray[0], (Closure)argumentArray[1]);
    }

     @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    /**
     * The unchecked cast lets any Throwable escape the static initializer without being declared;
     * rethrow never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw  (T) t; }
}
