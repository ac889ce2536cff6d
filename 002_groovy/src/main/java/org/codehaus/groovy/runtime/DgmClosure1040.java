/*
 * Adapts DefaultGroovyMethods.intersect(Iterable, Iterable, Closure) to a meta method, where the
 * receiver becomes the first Iterable and the two call arguments follow in order. The same target
 * is also exposed as a method handle, resolved once when the class initializes.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1040 extends GeneratedMetaMethod {

    private final static MethodHandle TARGET;
    static {
        try {
            TARGET =  MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "intersect", MethodType.methodType(Collection.class, Iterable.class, Iterable.class, Closure.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1040(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] args) {
            // Arguments are cast without coercion, so a wrong argument type raises
            // ClassCastException. For a.intersect(b, c), object is a, args[0] is b and args[1] is
            // c.
            return DefaultGroovyMethods.intersect((Iterable)object, (Iterable)args[0], (Closure)args[1]);
    }

    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        // Coerces the arguments first, then casts them in the same order as invoke.
        Object[] arguments = coerceArgumentsToClasses(argumentArray);
            return DefaultGroovyMethods.intersect((Iterable)object, (Iterable)arguments[0], (Closure)arguments[1]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }

}
