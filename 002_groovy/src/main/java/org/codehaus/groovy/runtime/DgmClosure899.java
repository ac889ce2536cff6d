/*
 * Binds DefaultGroovyMethods.findResult(Object, Closure) as a meta method. invoke and
 * doMethodInvoke call it directly with the receiver and the first argument cast to Closure, but
 * only doMethodInvoke first runs the arguments through coerceArgumentsToClasses.
 * getTargetMethodHandle returns a handle to the same static method, resolved once when the class
 * initialises.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure899 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;
    static {
        try {
            // The method type must match the target's exact signature, or findStatic throws and
            // class initialisation fails.
            TARGET = MethodHandles.lookup().
                        findStatic(DefaultGroovyMethods.class, "findResult", MethodType.methodType(Object.class, Object.class, Closure.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure899(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return DefaultGroovyMethods.findResult(object, (Closure)arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.findResult(object, (Closure)argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked exception passes the
     * compiler and is rethrown unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
