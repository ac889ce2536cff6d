/*
 * Exposes the static DefaultGroovyMethods.eachWithIndex(Object, Closure) as a meta method. The
 * receiver passes through uncast, so an object of any type reaches the target. invoke uses args[0]
 * as given, and doMethodInvoke coerces the array first. getTargetMethodHandle returns the handle
 * looked up once at class initialization.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Generated method used to invoke a java method with object return.
 */
public class DgmClosure832 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // Uses the varargs form of methodType, which resolves to (Object, Closure)Object.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "eachWithIndex", MethodType.methodType(Object.class, Object.class, Closure.class));
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public DgmClosure832(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args){
        return DefaultGroovyMethods.eachWithIndex(object,(Closure)args[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object,Object[] args){
        // Coercion and indexing happen in one expression, so the args parameter itself is never
        // reassigned here.
        return DefaultGroovyMethods.eachWithIndex(object,(Closure)coerceArgumentsToClasses(args)[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
