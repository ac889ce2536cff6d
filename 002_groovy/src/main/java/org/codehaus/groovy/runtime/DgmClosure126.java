/*
 * Adapts ArrayGroovyMethods.eachWithIndex for an object-array receiver and an ObjIntConsumer
 * callback into a meta-method. The static initializer resolves that exact signature, which returns
 * Object[]. If no method matches, class initialization fails with the lookup exception. invoke
 * casts arguments as given, while doMethodInvoke coerces them first.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.ObjIntConsumer;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure126 extends GeneratedMetaMethod {
    private final static MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "eachWithIndex",
                MethodType.methodType(Object[].class, Object[].class, ObjIntConsumer.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure126(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // There is no coercion here, so a first argument that is not already an ObjIntConsumer
        // fails with a ClassCastException.
        return ArrayGroovyMethods.eachWithIndex(
            (Object[]) object,
            (ObjIntConsumer) arguments[0] );
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.eachWithIndex(
            (Object[]) object,
            (ObjIntConsumer) argumentArray[0] );
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * The generic cast is unchecked, so checked exceptions such as NoSuchMethodException escape
     * without being wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
