/*
 * Wraps DefaultGroovyMethods.get(Map, Object, Object) as a meta method with a Map receiver. invoke
 * forwards the two arguments as they are, and doMethodInvoke forwards them after
 * coerceArgumentsToClasses. getTargetMethodHandle exposes a handle to the same static method,
 * resolved once.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure935 extends GeneratedMetaMethod {
    
    private final static MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "get", MethodType.methodType(Object.class, new Class[]{Map.class,Object.class,Object.class}));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public DgmClosure935(String name, CachedClass declaringClass, Class<?> returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // Both arguments pass through uncast because the target declares Object for each, so only
        // the cast of the receiver to Map can fail.
        return DefaultGroovyMethods.get((Map)object, args[0], args[1]);
     }
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] coercedArgumentArray = coerceArgumentsToClasses(argumentArray);
        // Arguments keep their positions after coercion: element 0 is the first Object parameter
        // and element 1 the second.
        return DefaultGroovyMethods.get((Map)object, coercedArgumentArray[0], coercedArgumentArray[1]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T { // rethrows checked exceptions unchecked
        throw (T)e;
    }
}
