/*
 * Links the meta method retainAll, with a Collection receiver and a Closure argument, to its
 * static implementation in DefaultGroovyMethods, which returns a boolean. Both call paths cast the
 * receiver and the first argument and invoke the target directly, and doMethodInvoke coerces the
 * arguments beforehand. The MethodHandle is resolved once in the static block and returned by
 * getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/* Meta method for [boolean retainAll(Collection, Closure)] */
public class DgmClosure1243 extends GeneratedMetaMethod {
    public DgmClosure1243(String name, CachedClass cachedClass, Class returnType, Class[] parameterTypes) {
        super(name, cachedClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        return DefaultGroovyMethods.retainAll((Collection)object,(Closure) arguments[0]);
    }

    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        // direct call to the delegate, retains type transformations
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // The boolean result is autoboxed to Boolean, since this method returns Object.
        return DefaultGroovyMethods.retainAll((Collection)object,(Closure)argumentArray[0]);
    }

    private static final MethodHandle TARGET;
    static {
        try {
            // The handle keeps the primitive boolean return type, whereas both invoke paths box
            // the result.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "retainAll", MethodType.methodType(boolean.class, Collection.class, Closure.class));
        } catch (Throwable e) {
            // Lookup failures propagate out of the class initialiser unchanged in type.
            throw sneakyThrow(e);
        }
    }
    public MethodHandle getTargetMethodHandle(){
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }

}
