/*
 * Exposes the static DefaultGroovyMethods.equals(List, Object[]) as a meta method that compares
 * the list passed as object with the array in args[0]. The target returns a primitive boolean,
 * which both invoke paths box to Boolean through their Object return. getTargetMethodHandle
 * returns the handle resolved once at class initialization.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Generated method used to invoke a java static method with boolean return
 *<pre>
 * boolean org.codehaus.groovy.runtime.DefaultGroovyMethods.equals(java.util.List, Object[])"
 */
public class DgmClosure839 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The lookup type keeps the primitive boolean return, and only the direct calls below
            // box the result.
            TARGET = java.lang.invoke.MethodHandles.lookup().findStatic(org.codehaus.groovy.runtime.DefaultGroovyMethods.class,"equals", MethodType.methodType(boolean.class,new Class[]{java.util.List.class, Object[].class}));
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public DgmClosure839(String name, org.codehaus.groovy.reflection.CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args){
        // Without coercion, args[0] must already be an Object[], and a primitive array such as
        // int[] fails this cast.
        return DefaultGroovyMethods.equals((List) object,(Object[])args[0]);
    }

    public final Object doMethodInvoke(Object object,Object[] args){
        args =  coerceArgumentsToClasses(args);
        return DefaultGroovyMethods.equals((List) object,(Object[])args[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
