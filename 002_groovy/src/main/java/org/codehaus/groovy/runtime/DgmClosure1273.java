/*
 * Exposes sort(Iterator, Comparator) as a meta-method on an Iterator receiver whose argument is a
 * Comparator, and returns the helper's Iterator. Apart from the Comparator cast it matches the
 * Closure form: coercion happens only in doMethodInvoke, and the handle is fixed at class
 * initialization.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Comparator;
import java.util.Iterator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1273 extends GeneratedMetaMethod  {
    private static final MethodHandle TARGET;
    static {
        try {
            // A Comparator as the second parameter picks this overload over the Closure one.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "sort", 
                                  MethodType.methodType(Iterator.class, new Class[]{Iterator.class, Comparator.class}));
        } catch(Throwable e) {
            throw rethrow(e);
        }
    }
        
    public DgmClosure1273(String methodName, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(methodName, declaringClass, returnType, parameterTypes);
    }

    
    public Object invoke(Object object, Object[] args) {
        // The argument fails the cast with ClassCastException unless it implements Comparator.
        return DefaultGroovyMethods.sort( (Iterator) object, (Comparator) args[0] );
    }
        
    public final Object doMethodInvoke(Object object, Object[] argArray) {
        
        final Object[] coercedArgs = coerceArgumentsToClasses(argArray);
        // Because coercedArgs is cast rather than argArray, whatever coerceArgumentsToClasses
        // returned decides the type seen here.
        return DefaultGroovyMethods.sort( (Iterator) object, (Comparator) coercedArgs[0] );
    }
    
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    /**
     * Rethrows lookup failures from the static block without wrapping them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }
}
