/*
 * Exposes the static ArrayGroovyMethods.reverse(byte[]) as a meta-method that takes no arguments
 * and returns the byte[] result. The receiver is the only input. The handle is resolved once at
 * class load, and each invoke path calls the target directly.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure410 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "reverse", MethodType.methodType (byte[].class, byte[].class));
        } catch (Throwable e) {throw sneakyThrow(e);}
    }

    public DgmClosure410(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] args) {
        return ArrayGroovyMethods.reverse((byte[])object);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // The coerced array is never read, because reverse takes only the receiver. Coercion still
        // runs here so this path works the same way as the other adapters.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.reverse((byte[])object);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // marking method is throwing undeclared throwable
    private static <T extends Throwable>RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
