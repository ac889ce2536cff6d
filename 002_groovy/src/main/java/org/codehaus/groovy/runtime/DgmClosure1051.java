/*
 * Adapts DefaultGroovyMethods.is(Object, Object) to a meta method that compares the receiver with
 * its single argument, boxing the boolean result to an Object on return. A method handle with a
 * primitive boolean return type points at the same target.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1051 extends GeneratedMetaMethod {

    private final static MethodHandle TARGET;
    static {
        try {
            TARGET =  MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "is", MethodType.methodType(boolean.class, Object.class, Object.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1051(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] args) {
            // Neither operand is cast, so any receiver and argument, null included, reach the
            // target. Only args[0] is read, so extra elements are ignored and an empty array
            // throws ArrayIndexOutOfBoundsException.
            return DefaultGroovyMethods.is(object, args[0]);
    }

    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        Object[] arguments = coerceArgumentsToClasses(argumentArray);
            return DefaultGroovyMethods.is(object, arguments[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }

}
