/*
 * Exposes the sort(Iterator, Closure) helper as a meta-method on an Iterator receiver that takes a
 * Closure, and returns the Iterator the helper yields. invoke forwards args as given, while
 * doMethodInvoke coerces them first. The static handle resolves the same helper for dispatch
 * through handles.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1272 extends GeneratedMetaMethod  {
    private static final MethodHandle TARGET;
    static {
        try {
            // A Closure as the second parameter selects this overload. The overload taking a
            // Comparator is resolved by its own class.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "sort", 
                                  MethodType.methodType(Iterator.class, new Class[]{Iterator.class, Closure.class}));
        } catch(Throwable e) {
            throw rethrow(e);
        }
    }
        
    public DgmClosure1272(String methodName, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(methodName, declaringClass, returnType, parameterTypes);
    }

    
    public Object invoke(Object object, Object[] args) {
        // Only args[0] is read. Extra elements are ignored, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        return DefaultGroovyMethods.sort( (Iterator) object, (Closure) args[0] );
    }
        
    public final Object doMethodInvoke(Object object, Object[] argArray) {
        
        final Object[] coercedArgs = coerceArgumentsToClasses(argArray);
        // The sorted Iterator from the helper is returned unchanged.
        return DefaultGroovyMethods.sort( (Iterator) object, (Closure) coercedArgs[0] );
    }
    
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    /**
     * The cast to T is unchecked, so any Throwable is thrown as is.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }
}
