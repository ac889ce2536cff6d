/*
 * Exposes the static DefaultGroovyMethods.eachWithIndex(Map, Closure) as a meta method, taking the
 * map as object and the closure as args[0]. invoke casts the raw arguments, and doMethodInvoke
 * coerces the array first. getTargetMethodHandle gives callers the handle resolved once during
 * class initialization.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;
import java.util.Map;

import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Generated method used to invoke a java method that returns map.
 *<pre>
 * Map org.codehaus.groovy.runtime.DefaultGroovyMethods.eachWithIndex(java.util.Map, groovy.lang.Closure)"
 */
public class DgmClosure836 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // findStatic needs the exact signature (Map, Closure)Map. A mismatch throws
            // NoSuchMethodException, which is rethrown below and wrapped by the JVM in
            // ExceptionInInitializerError.
            TARGET = java.lang.invoke.MethodHandles.lookup().findStatic(org.codehaus.groovy.runtime.DefaultGroovyMethods.class,"eachWithIndex", MethodType.methodType(java.util.Map.class,new Class[]{java.util.Map.class,groovy.lang.Closure.class}));
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public DgmClosure836(String name, org.codehaus.groovy.reflection.CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args){
        // A receiver that is not a Map fails this cast with ClassCastException before the target
        // runs.
        return DefaultGroovyMethods.eachWithIndex((Map) object,(Closure)args[0]);
    }

    public final Object doMethodInvoke(Object object,Object[] args){
        args =  coerceArgumentsToClasses(args);
        return DefaultGroovyMethods.eachWithIndex((Map) object,(Closure)args[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
