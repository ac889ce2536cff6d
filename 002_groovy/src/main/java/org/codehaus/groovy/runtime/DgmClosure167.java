/*
 * Exposes ArrayGroovyMethods.findResults on an object array as a meta method with no arguments
 * beyond the receiver. It can be called directly or through a method handle resolved once at class
 * initialization.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure167 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The handle's type is Collection(Object[]), so it binds the variant that takes only
            // the array.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "findResults", MethodType.methodType(Collection.class, Object[].class));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public DgmClosure167(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object target, Object[] args) {
        // A receiver that is not an Object[] fails the cast with a ClassCastException, and args is
        // not read.
        return ArrayGroovyMethods.findResults((Object[]) target);
    }

    public final Object doMethodInvoke(Object target, Object[] args) {
        // The coercion result is not used because findResults receives only the receiver.
        coerceArgumentsToClasses(args);
        return ArrayGroovyMethods.findResults((Object[]) target);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }
}
