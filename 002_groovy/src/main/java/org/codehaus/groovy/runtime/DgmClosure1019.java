/*
 * Binds the static DefaultGroovyMethods.injectAll(Iterator, Closure) as a meta method, with its
 * method handle resolved once when the class loads. invoke and doMethodInvoke call the helper
 * directly with the receiver cast to Iterator, and getTargetMethodHandle returns the cached
 * handle.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1019 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
         try {       
         // The lookup expects an Iterator result, so it fails if the helper's return type differs.
         TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "injectAll", MethodType.methodType(Iterator.class, new Class[] {Iterator.class, Closure.class}));
        } catch(Throwable t){
            throw rethrow(t);  
        } 
    }
    public DgmClosure1019(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        // Only args[0] is read, as the Closure; a receiver that is not an Iterator fails with
        // ClassCastException.
        return DefaultGroovyMethods.injectAll((Iterator)object, (Closure)args[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.injectAll((Iterator)object, (Closure)argumentArray[0]);
    }

     @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    /**
     * Rethrows the lookup failure unchanged, without wrapping it; the call site writes throw only
     * to satisfy definite assignment of TARGET.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw  (T) t; }
}
