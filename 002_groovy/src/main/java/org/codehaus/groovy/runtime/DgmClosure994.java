/*
 * Exposes DefaultGroovyMethods.head(Iterable) as a meta method that takes no arguments beyond the
 * Iterable receiver. The handle for head's one-parameter signature, returning Object, is resolved
 * once at class initialization. Both invoke paths call head with the receiver alone.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure994 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
           TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "head", MethodType.methodType(Object.class, new Class[]{Iterable.class}));
        } catch (Throwable e) {
           throw rethrow(e);
        }
    }

    public DgmClosure994(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
       super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // The arguments array is ignored, so extra or missing arguments never fail here. Only a
        // receiver that is not an Iterable fails, with ClassCastException.
        return DefaultGroovyMethods.head((Iterable) object);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        coerceArgumentsToClasses(arguments);
        return DefaultGroovyMethods.head((Iterable) object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
       throw (T) t;
    }
}
