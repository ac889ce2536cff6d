/*
 * Presents the static shuffle(List) helper as a no-argument meta-method on a List receiver. The
 * helper changes the list in place, and the meta-method returns null. The method handle is found
 * once in the static block and shared by every instance.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1265 extends GeneratedMetaMethod  {
    private static final MethodHandle TARGET;
    static {
        try {
            // Only the List parameter is given, so this lookup selects the one-argument shuffle
            // overload.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "shuffle", 
                                  MethodType.methodType(Void.TYPE, new Class[]{List.class}));
        } catch(Throwable e) {
            throw rethrow(e);
        }
    }
        
    public DgmClosure1265(String methodName, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(methodName, declaringClass, returnType, parameterTypes);
    }

    
    public Object invoke(Object object, Object[] args) {
        DefaultGroovyMethods.shuffle( (List) object );
// The helper is void, so null is returned.
return null;
    }
        
    public final Object doMethodInvoke(Object object, Object[] argArray) {
        
        // No argument is forwarded, so the coerced array is dropped, but the call still runs
        // before the list is shuffled.
        coerceArgumentsToClasses(argArray);
        DefaultGroovyMethods.shuffle( (List) object );
return null;
    }
    
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    /**
     * The generic throws clause lets checked exceptions pass through undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }
}
