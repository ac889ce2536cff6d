/*
 * Wraps DefaultGroovyMethods.flatten(Iterable, boolean, Closure) as a meta method with an Iterable
 * receiver. invoke and doMethodInvoke call the static method directly, and getTargetMethodHandle
 * returns a handle to that same method. doMethodInvoke differs from invoke only in passing the
 * arguments through the inherited coerceArgumentsToClasses first.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure925 extends GeneratedMetaMethod {
    
    /**
     * Resolved once when the class initializes and shared by every instance, so
     * getTargetMethodHandle never repeats the lookup.
     */
    private final static MethodHandle TARGET;
    static {
        try {
            // The method type must match the static signature exactly (Collection return;
            // Iterable, boolean and Closure parameters). On a mismatch the lookup throws, and the
            // JVM wraps that exception in ExceptionInInitializerError, which makes the class fail
            // to initialize.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "flatten", MethodType.methodType(Collection.class, new Class[]{Iterable.class,boolean.class,Closure.class}));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public DgmClosure925(String name, CachedClass declaringClass, Class<?> returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // booleanUnbox turns args[0] into a primitive boolean and args[1] is cast to Closure. A
        // receiver that is not an Iterable fails here with ClassCastException.
        return DefaultGroovyMethods.flatten((Iterable)object, DefaultTypeTransformation.booleanUnbox(args[0]), (Closure)args[1]);
     }
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] coercedArgumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.flatten((Iterable)object, DefaultTypeTransformation.booleanUnbox(coercedArgumentArray[0]), (Closure)coercedArgumentArray[1]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T { // rethrows checked exceptions unchecked
        throw (T)e;
    }
}
