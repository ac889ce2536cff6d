/*
 * Lets Groovy call the static round(Double) helper, which returns a long, as a meta-method on a
 * Double receiver that takes no arguments. Both invoke paths cast the receiver and call the helper
 * directly. The method handle is resolved once when the class loads and is returned to callers
 * that bind to the handle instead.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1260 extends GeneratedMetaMethod  {
    private static final MethodHandle TARGET;
    static {
        try {
            // The lookup must match the helper's exact signature: a long result and a boxed Double
            // parameter. If no match is found, class initialization fails.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "round", 
                                  MethodType.methodType(Long.TYPE, new Class[]{Double.class}));
        } catch(Throwable e) {
            throw rethrow(e);
        }
    }
        
    public DgmClosure1260(String methodName, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(methodName, declaringClass, returnType, parameterTypes);
    }

    
    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.round( (Double) object );
    }
        
    public final Object doMethodInvoke(Object object, Object[] argArray) {
        
        // Arguments are coerced even though none reach the helper, and the returned array is not
        // kept.
        coerceArgumentsToClasses(argArray);
        return DefaultGroovyMethods.round( (Double) object );
    }
    
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    /**
     * The unchecked cast to T lets any Throwable, checked ones included, escape without being
     * declared or wrapped. The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }
}
