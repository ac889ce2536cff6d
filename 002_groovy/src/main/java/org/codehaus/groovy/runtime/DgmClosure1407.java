/*
 * Exposes the static DefaultGroovyMethods.unaryMinus(Number) as a meta method on a Number receiver
 * with no arguments. A MethodHandle of type Number to Number is looked up once during class
 * initialization and is served by getTargetMethodHandle. invoke and doMethodInvoke both pass the
 * cast receiver straight to unaryMinus, and doMethodInvoke coerces the argument array first.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1407 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "unaryMinus", java.lang.invoke.MethodType.methodType(Number.class, Number.class));
        } catch (Throwable e) {throw sneakyThrow(e);}
    }


    public DgmClosure1407(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] args) {
        // The argument array plays no part. The result is whatever Number unaryMinus returns for
        // the receiver.
        return DefaultGroovyMethods.unaryMinus((Number)object);
    }

    public final Object doMethodInvoke(Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);
        // Coercion runs to match the doMethodInvoke contract, but the result depends only on the
        // receiver.
        return DefaultGroovyMethods.unaryMinus((Number)object);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
