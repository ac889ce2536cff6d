/*
 * Exposes the static DefaultGroovyMethods.trunc(BigDecimal) as a meta method that takes no
 * arguments and acts on a BigDecimal receiver. The class resolves a direct MethodHandle once at
 * class initialization for getTargetMethodHandle. Both invoke paths call trunc directly with the
 * cast receiver.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.math.BigDecimal;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1405 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The handle type is BigDecimal to BigDecimal, with the receiver as its only parameter
            // and no extra arguments.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "trunc", java.lang.invoke.MethodType.methodType(java.math.BigDecimal.class, java.math.BigDecimal.class));
        } catch (Throwable e) {throw sneakyThrow(e);}
    }


    public DgmClosure1405(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] args) {
        // args is never read, so only the receiver matters. A receiver that is not a BigDecimal
        // fails the cast with ClassCastException.
        return DefaultGroovyMethods.trunc((BigDecimal)object);
    }

    public final Object doMethodInvoke(Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);
        // The coerced args are reassigned but not passed on, because trunc takes only the
        // receiver.
        return DefaultGroovyMethods.trunc((BigDecimal)object);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
