/*
 * Binds the static ArrayGroovyMethods.each(float[], Consumer) as a meta method for float arrays.
 * The static initializer caches the method handle. invoke and doMethodInvoke call the helper
 * directly, and doMethodInvoke coerces the arguments first.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.Consumer;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure102 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
         try {       
         // float[].class is part of the lookup key, so only the primitive-float overload of each
         // is bound, returning float[].
         TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "each", MethodType.methodType(float[].class, new Class[] {float[].class, Consumer.class}));
        } catch(Throwable t){
            throw rethrow(t);  
        } 
    }
    public DgmClosure102(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        // The receiver must be a primitive float[]; a boxed Float[] fails the cast.
        return ArrayGroovyMethods.each((float[])object, (Consumer)args[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.each((float[])object, (Consumer)argumentArray[0]);
    }

     @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    /**
     * Lets a checked lookup exception leave the initializer undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw  (T) t; }
}
