/*
 * Adapts ArrayGroovyMethods.each(long[], Closure) to a meta method whose receiver is a long array
 * and whose single argument is the Closure, and keeps a method handle to the same static target.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure105 extends GeneratedMetaMethod {

    private final static MethodHandle TARGET;
    static {
        try {
            TARGET =  MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "each", MethodType.methodType(long[].class, long[].class, Closure.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure105(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] args) {
            return ArrayGroovyMethods.each((long[])object, (Closure)args[0]);
    }

    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        Object[] arguments = coerceArgumentsToClasses(argumentArray);
            return ArrayGroovyMethods.each((long[])object, (Closure)arguments[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * The erased cast rethrows the original exception unchanged while T is inferred as
     * RuntimeException, so checked lookup exceptions need no declaration. The return type lets the
     * caller write throw, which keeps TARGET definitely assigned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }

}
