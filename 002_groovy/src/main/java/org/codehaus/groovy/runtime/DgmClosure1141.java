/*
 * Exposes the static DefaultGroovyMethods.mixin(Class, List) as a meta-method, with a Class as the
 * receiver and a List as its single argument. A method handle to the target is resolved once
 * during class initialization and served by getTargetMethodHandle. invoke casts the arguments as
 * given, while doMethodInvoke coerces them first. Both return null because the target returns
 * void.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1141 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        MethodHandle mh;
        try {
            // The method type must match the target exactly, with a void return and parameters
            // Class then List, or the lookup throws and class loading fails.
            mh = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "mixin", MethodType.methodType(Void.TYPE, Class.class, List.class));
        } catch (Throwable e) {
            // The throwable propagates out of the static initializer unchanged, and the JVM
            // reports it as an initialization failure.
            throw sneakyThrow(e);
        }
        TARGET = mh;
    }

    public DgmClosure1141(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        DefaultGroovyMethods.mixin((Class) object, (List) args[0]);
        return null;
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] argumentArray2 = coerceArgumentsToClasses(argumentArray);
        DefaultGroovyMethods.mixin((Class) object, (List) argumentArray2[0]);
        return null;
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
