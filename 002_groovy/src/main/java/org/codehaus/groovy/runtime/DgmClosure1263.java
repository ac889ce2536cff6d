/*
 * Wraps the static void setMetaClass(Class, MetaClass) helper as a meta-method whose receiver is a
 * Class and whose single argument is a MetaClass. Both invoke paths cast, forward, and then return
 * null because the target produces no result.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.MetaClass;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1263 extends GeneratedMetaMethod  {
    private static final MethodHandle TARGET;
    static {
        try {
            // Void.TYPE is the primitive void type, so the lookup matches only a helper declared
            // to return void.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "setMetaClass", 
                                  MethodType.methodType(Void.TYPE, new Class[]{Class.class, MetaClass.class}));
        } catch(Throwable e) {
            throw rethrow(e);
        }
    }
        
    public DgmClosure1263(String methodName, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(methodName, declaringClass, returnType, parameterTypes);
    }

    
    public Object invoke(Object object, Object[] args) {
        DefaultGroovyMethods.setMetaClass( (Class) object, (MetaClass) args[0] );
// The helper returns nothing, so null fills the Object result that callers expect.
return null;
    }
        
    public final Object doMethodInvoke(Object object, Object[] argArray) {
        
        // Coercion has to come before the cast, because coercedArgs[0], not argArray[0], is what
        // gets cast to MetaClass.
        final Object[] coercedArgs = coerceArgumentsToClasses(argArray);
        DefaultGroovyMethods.setMetaClass( (Class) object, (MetaClass) coercedArgs[0] );
return null;
    }
    
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }
}
