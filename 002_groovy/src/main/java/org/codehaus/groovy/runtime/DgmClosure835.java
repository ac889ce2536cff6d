/*
 * Exposes the static DefaultGroovyMethods.eachWithIndex(List, Closure) as a meta method, which
 * differs from the Object and Map overloads by its List parameter and List return type. Both
 * invoke paths cast the receiver to List and args[0] to Closure, and doMethodInvoke coerces the
 * arguments first. getTargetMethodHandle returns the handle resolved once at class initialization.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Generated method used to invoke a java method that returns list.
 *<pre>
 * List org.codehaus.groovy.runtime.DefaultGroovyMethods.eachWithIndex(java.util.List, groovy.lang.Closure)"
 */
public class DgmClosure835 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = java.lang.invoke.MethodHandles.lookup().findStatic(org.codehaus.groovy.runtime.DefaultGroovyMethods.class,"eachWithIndex", MethodType.methodType(java.util.List.class,new Class[]{java.util.List.class,groovy.lang.Closure.class}));
        } catch(Throwable e) {
            // The generic throws T is inferred as RuntimeException at this call, so the static
            // block compiles without declaring the checked exceptions that findStatic throws.
            throw sneakyThrow(e);
        }
    }
    public DgmClosure835(String name, org.codehaus.groovy.reflection.CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args){
        return DefaultGroovyMethods.eachWithIndex((List) object,(Closure)args[0]);
    }

    public final Object doMethodInvoke(Object object,Object[] args){
        args =  coerceArgumentsToClasses(args);
        return DefaultGroovyMethods.eachWithIndex((List) object,(Closure)args[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
