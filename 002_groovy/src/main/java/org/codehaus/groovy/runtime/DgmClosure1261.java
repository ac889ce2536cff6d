/*
 * Binds the static runAfter(Timer, int, Closure) helper, which returns a TimerTask, as a
 * meta-method on a Timer receiver that takes an int and a Closure. invoke passes the raw arguments
 * through. doMethodInvoke first runs them through coerceArgumentsToClasses and reads from the
 * array that call returns. getTargetMethodHandle returns the handle looked up once during class
 * loading.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Timer;
import java.util.TimerTask;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure1261 extends GeneratedMetaMethod  {
    /**
     * Assigned once in the static block below, so every instance shares this handle.
     */
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "runAfter", 
                                  MethodType.methodType(TimerTask.class, new Class[]{Timer.class, Integer.TYPE, Closure.class}));
        } catch(Throwable e) {
            throw rethrow(e);
        }
    }
        
    public DgmClosure1261(String methodName, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(methodName, declaringClass, returnType, parameterTypes);
    }

    
    public Object invoke(Object object, Object[] args) {
        // args[0] can arrive as any object, so it is unboxed to a primitive int. args[1] is cast
        // to Closure, and a wrong type fails with ClassCastException.
        return DefaultGroovyMethods.runAfter( (Timer) object, DefaultTypeTransformation.intUnbox( (Object) args[0] ), (Closure) args[1] );
    }
        
    public final Object doMethodInvoke(Object object, Object[] argArray) {
        
        final Object[] coercedArgs = coerceArgumentsToClasses(argArray);
        // The casts read coercedArgs, not argArray, so they see whatever coerceArgumentsToClasses
        // returned.
        return DefaultGroovyMethods.runAfter( (Timer) object, DefaultTypeTransformation.intUnbox( (Object) coercedArgs[0] ), (Closure) coercedArgs[1] );
    }
    
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    /**
     * Lets a checked exception from the lookup leave the static block unwrapped by the caller.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }
}
