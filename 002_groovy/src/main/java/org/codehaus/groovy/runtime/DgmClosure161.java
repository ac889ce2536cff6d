/*
 * Binds an Object-array receiver and a Closure argument to the static
 * ArrayGroovyMethods.findLastIndexOf. It offers a direct call path and a MethodHandle to the same
 * target, and the int result comes back boxed as an Integer.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure161 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // The lookup type must match the target's exact signature, int(Object[], Closure); if
            // it doesn't, rethrow makes class initialization fail.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "findLastIndexOf", MethodType.methodType(int.class, Object[].class, Closure.class));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public DgmClosure161(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        return ArrayGroovyMethods.findLastIndexOf((Object[])object,(Closure)arguments[0]);
    }

    /**
     * Unlike invoke, the Closure is read from the array that coerceArgumentsToClasses returns, not
     * from the raw argument array.
     */
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] arguments = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.findLastIndexOf((Object[])object,(Closure)arguments[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
