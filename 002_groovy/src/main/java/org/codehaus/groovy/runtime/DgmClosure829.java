/*
 * Exposes the static DefaultGroovyMethods.eachPermutation(Iterable, Closure) as a meta method,
 * taking the receiver as object and the closure as args[0]. Both invoke paths call the target
 * directly. getTargetMethodHandle returns a handle to the same method, resolved once when the
 * class initializes.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Generated method used to invoke a java method that returns iterator.
 *<pre>
 * Iterator org.codehaus.groovy.runtime.DefaultGroovyMethods.eachPermutation(Iterable, groovy.lang.Closure)"
 */
public class DgmClosure829 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = java.lang.invoke.MethodHandles.lookup().findStatic(org.codehaus.groovy.runtime.DefaultGroovyMethods.class,"eachPermutation", MethodType.methodType(java.util.Iterator.class,new Class[]{java.lang.Iterable.class,groovy.lang.Closure.class}));
        } catch(Throwable e) {
            // Because this line is a throw statement, TARGET counts as definitely assigned. A
            // failed lookup surfaces as ExceptionInInitializerError.
            throw sneakyThrow(e);
        }
    }
    public DgmClosure829(String name, org.codehaus.groovy.reflection.CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args){
        return DefaultGroovyMethods.eachPermutation((Iterable) object,(Closure)args[0]);
    }

    public final Object doMethodInvoke(Object object,Object[] args){
        // The array returned here replaces args, so the Closure cast below sees the coerced first
        // argument rather than the raw one.
        args =  coerceArgumentsToClasses(args);
        return DefaultGroovyMethods.eachPermutation((Iterable) object,(Closure)args[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
