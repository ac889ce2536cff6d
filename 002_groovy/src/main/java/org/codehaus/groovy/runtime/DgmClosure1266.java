/*
 * Presents the shuffle(List, Random) helper as a meta-method on a List receiver that takes a
 * Random, so the caller supplies the source of randomness. It works like the one-argument form,
 * except that the Random comes from args[0] or from the coerced array.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;
import java.util.Random;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1266 extends GeneratedMetaMethod  {
    private static final MethodHandle TARGET;
    static {
        try {
            // This parameter list picks this overload over shuffle(List), and the order, List then
            // Random, must match the helper.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "shuffle", 
                                  MethodType.methodType(Void.TYPE, new Class[]{List.class, Random.class}));
        } catch(Throwable e) {
            throw rethrow(e);
        }
    }
        
    public DgmClosure1266(String methodName, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(methodName, declaringClass, returnType, parameterTypes);
    }

    
    public Object invoke(Object object, Object[] args) {
        // A non-Random argument fails the cast with ClassCastException before the helper is
        // called.
        DefaultGroovyMethods.shuffle( (List) object, (Random) args[0] );
return null;
    }
        
    public final Object doMethodInvoke(Object object, Object[] argArray) {
        
        final Object[] coercedArgs = coerceArgumentsToClasses(argArray);
        DefaultGroovyMethods.shuffle( (List) object, (Random) coercedArgs[0] );
// The helper is void, so null is returned in its place.
return null;
    }
    
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    /**
     * Throws the cause as is, with no wrapping exception.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }
}
