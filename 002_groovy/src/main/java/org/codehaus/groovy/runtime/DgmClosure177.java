/*
 * Exposes ArrayGroovyMethods.first(short[]) as a meta-method on short arrays, boxing the primitive
 * result with Short.valueOf. Neither path passes any argument to the target, which takes only the
 * receiver.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure177 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure177(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // A receiver that is not a short[] raises ClassCastException here, and it propagates
        // directly because this path has no try block.
        return Short.valueOf(ArrayGroovyMethods.first((short[]) object));
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argsArr) {
        coerceArgumentsToClasses(argsArr);
        return Short.valueOf(ArrayGroovyMethods.first((short[]) object));
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            // The handle's type is (short[])short, returning the unboxed primitive unlike invoke's
            // Short; a failed lookup makes class initialization fail.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "first", MethodType.methodType((Class<?>) Short.TYPE, (Class<?>[]) new Class[]{short[].class}));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
}
