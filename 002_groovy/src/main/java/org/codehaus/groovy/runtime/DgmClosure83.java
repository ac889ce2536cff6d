/*
 * Exposes the static ArrayGroovyMethods.count(Object[], Closure) as a meta method: the receiver is
 * the array passed as object, and the closure is args[0]. invoke casts the raw arguments, while
 * doMethodInvoke coerces them first. getTargetMethodHandle hands out a handle resolved once per
 * class load.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Generated method used to invoke a java method with object return.
 *<pre>
 * Number org.codehaus.groovy.runtime.ArrayGroovyMethods.count(Object[], groovy.lang.Closure)"
 */
public class DgmClosure83 extends GeneratedMetaMethod {
    /**
     * Shared by all instances and typed (Object[], Closure)Number, the same signature that the
     * direct calls below use.
     */
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = java.lang.invoke.MethodHandles.lookup().findStatic(org.codehaus.groovy.runtime.ArrayGroovyMethods.class,"count", MethodType.methodType(java.lang.Number.class,new Class[]{java.lang.Object[].class,groovy.lang.Closure.class}));
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public DgmClosure83(String name, org.codehaus.groovy.reflection.CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args){
        // A primitive array such as int[] is not an Object[] and fails this cast with
        // ClassCastException. A missing args[0] throws ArrayIndexOutOfBoundsException.
        return ArrayGroovyMethods.count((Object[]) object,(Closure)args[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object,Object[] args){
        args =  coerceArgumentsToClasses(args);
        return ArrayGroovyMethods.count((Object[]) object,(Closure)args[0]);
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
