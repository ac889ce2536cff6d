/*
 * Wraps DefaultGroovyMethods.findResult(Object), a target that takes only the receiver, as a
 * generated meta-method. Its MethodHandle is resolved once when the class initializes. Neither
 * invoke path forwards any element of the argument array to the target.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure895 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            // The receiver is the only parameter, so the handle's type has a single Object
            // parameter.
            MethodType javaSignature = MethodType.methodType(Object.class, Object.class);
            TARGET = lookup.findStatic(DefaultGroovyMethods.class, "findResult", javaSignature);
        } catch(Throwable e) {
            // A failed lookup propagates unchecked and prevents the class from initializing.
            throw sneakyThrow(e);
        }
    }

    public DgmClosure895(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // args is not read, so an empty array is accepted.
        return DefaultGroovyMethods.findResult(object);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        coerceArgumentsToClasses(argumentArray);
        // As in invoke, the call depends on the receiver alone.
        return DefaultGroovyMethods.findResult(object);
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
