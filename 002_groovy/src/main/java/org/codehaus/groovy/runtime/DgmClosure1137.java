/*
 * Exposes the static DefaultGroovyMethods.mixin(MetaClass, Class) as a meta-method, with the
 * MetaClass as the receiver and the Class as its single argument. The class resolves a method
 * handle to the target once, when it is initialized, and getTargetMethodHandle returns it. Both
 * invoke and doMethodInvoke call the target directly and return null, because the target is void.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.MetaClass;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1137 extends GeneratedMetaMethod {
    /**
     * Shared by all instances and assigned once in the static block. If the lookup fails, class
     * initialization fails instead of leaving this field null.
     */
    private static final MethodHandle TARGET;

    static {
        MethodHandle mh;
        try {
            mh = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "mixin", MethodType.methodType(Void.TYPE, MetaClass.class, Class.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        TARGET = mh;
    }

    public DgmClosure1137(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // The receiver is cast straight to MetaClass, so a caller must have already matched the
        // receiver type.
        DefaultGroovyMethods.mixin((MetaClass) object, (Class) args[0]);
        return null;
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Unlike invoke, the raw arguments pass through coerceArgumentsToClasses before the cast
        // to Class.
        Object[] argumentArray2 = coerceArgumentsToClasses(argumentArray);
        DefaultGroovyMethods.mixin((MetaClass) object, (Class) argumentArray2[0]);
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
