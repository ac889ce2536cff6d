/*
 * Wraps ArrayGroovyMethods.dropWhile(Object[], Closure) as a meta method whose receiver is an
 * object array. invoke forwards the raw arguments, and doMethodInvoke forwards them after
 * coerceArgumentsToClasses. The static block resolves a handle to the same target for
 * getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure93 extends GeneratedMetaMethod {
    
    private final static MethodHandle TARGET;
    static {
        try {
            // The target lives in ArrayGroovyMethods rather than DefaultGroovyMethods. The lookup
            // therefore names that class, and the parameter types must be Object[] and Closure
            // exactly.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "dropWhile", MethodType.methodType(Object[].class, new Class[]{Object[].class,Closure.class}));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public DgmClosure93(String name, CachedClass declaringClass, Class<?> returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        return ArrayGroovyMethods.dropWhile((Object[])object, (Closure)args[0]);
     }
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] coercedArgumentArray = coerceArgumentsToClasses(argumentArray);
        // The receiver cast to Object[] rejects primitive arrays with ClassCastException, because
        // an int[], for example, is not an Object[].
        return ArrayGroovyMethods.dropWhile((Object[])object, (Closure)coercedArgumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T { // rethrows checked exceptions unchecked
        throw (T)e;
    }
}
