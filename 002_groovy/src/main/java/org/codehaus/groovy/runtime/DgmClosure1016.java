/*
 * Binds the generic static DefaultGroovyMethods.inject(Iterator, Object, BiFunction) as a meta
 * method, with a method handle resolved once at class load. Both invoke paths call the helper
 * directly, and only doMethodInvoke first runs the arguments through coerceArgumentsToClasses.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;
import java.util.function.BiFunction;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1016 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
         try {       
         // The lookup key takes BiFunction rather than Closure, so this handle binds a different
         // inject overload than the Closure-based one.
         TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "inject", MethodType.methodType(Object.class, new Class[] {Iterator.class, Object.class, BiFunction.class}));
        } catch(Throwable t){
            throw rethrow(t);  
        } 
    }
    public DgmClosure1016(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        // The explicit type arguments fix both generic parameters of the helper to Object for this
        // raw call.
        return DefaultGroovyMethods.<Object, Object>inject((Iterator)object, args[0], (BiFunction)args[1]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // Index 0 feeds the Object parameter and index 1 the BiFunction, in the order of TARGET's
        // parameter types.
        return DefaultGroovyMethods.<Object, Object>inject((Iterator)object, argumentArray[0], (BiFunction)argumentArray[1]);
    }

     @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw  (T) t; }
}
