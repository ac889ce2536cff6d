/*
 * Wraps the one-argument DefaultGroovyMethods.flatten(List) as a meta method with a List receiver.
 * Calls go either directly through invoke and doMethodInvoke or through the cached MethodHandle
 * that getTargetMethodHandle returns.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure930 extends GeneratedMetaMethod {
    
    private final static MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "flatten", MethodType.methodType(List.class, new Class[]{List.class}));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public DgmClosure930(String name, CachedClass declaringClass, Class<?> returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // flatten takes only the receiver, so nothing from args is passed on. A receiver that is
        // not a List fails with ClassCastException.
        return DefaultGroovyMethods.flatten((List)object);
     }
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // The inherited coercion still runs over argumentArray, but its result is not passed to
        // flatten, whose only input is the receiver.
        coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.flatten((List)object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T { // rethrows checked exceptions unchecked
        throw (T)e;
    }
}
