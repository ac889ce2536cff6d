/*
 * Exposes eachWithIndex for short arrays, which lives in ArrayGroovyMethods rather than
 * DefaultGroovyMethods, as a meta-method. Its receiver is a short[] and its argument is a Closure.
 * Both invoke and doMethodInvoke return the helper's short[] result as the call's value.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure127 extends GeneratedMetaMethod  {
    private static final MethodHandle TARGET;
    static {
        try {
            // The lookup targets ArrayGroovyMethods and the short[] overload. A different
            // primitive array type in the signature would resolve another overload or fail.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "eachWithIndex", 
                                  MethodType.methodType(short[].class, new Class[]{short[].class, Closure.class}));
        } catch(Throwable e) {
            throw rethrow(e);
        }
    }
        
    public DgmClosure127(String methodName, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(methodName, declaringClass, returnType, parameterTypes);
    }

    
    public Object invoke(Object object, Object[] args) {
        // The cast needs the receiver to be exactly a short[]. A boxed Short[] fails with
        // ClassCastException.
        return ArrayGroovyMethods.eachWithIndex( (short[]) object, (Closure) args[0] );
    }
        
    public final Object doMethodInvoke(Object object, Object[] argArray) {
        
        final Object[] coercedArgs = coerceArgumentsToClasses(argArray);
        // The Closure is taken from the coerced array, so coercion decides what the cast sees.
        return ArrayGroovyMethods.eachWithIndex( (short[]) object, (Closure) coercedArgs[0] );
    }
    
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        // Used only by the static block, to throw the lookup failure without declaring it.
        throw (T) cause;
    }
}
