/*
 * Binds DefaultGroovyMethods.isUpperCase(Character) as a generated meta-method that takes no
 * arguments beyond its receiver. The static initializer resolves a MethodHandle to the target
 * once. invoke casts the receiver to Character and calls the method, and doMethodInvoke does the
 * same after passing the argument array through coerceArgumentsToClasses.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1080 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // Boolean.TYPE is the primitive boolean class, matching the target's primitive return
            // type; the boxed Boolean class would make the lookup fail.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "isUpperCase", MethodType.methodType(Boolean.TYPE, Character.class));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public DgmClosure1080(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        return DefaultGroovyMethods.isUpperCase((Character) object);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.isUpperCase((Character) object);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
