/*
 * Exposes DefaultGroovyMethods.addAll(Collection, Iterator) as a meta method: the receiver is the
 * collection to add to, args[0] is the iterator to draw from, and the boolean result is returned
 * boxed. invoke passes the arguments through plain casts, and doMethodInvoke coerces them first.
 * The matching MethodHandle is looked up once at class initialization and returned by
 * getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;
import java.util.Iterator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * An optimized method wrapper for the DefaultGroovyMethods.addAll method.
 */
public class DgmClosure602 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "addAll", MethodType.methodType(boolean.class, new Class[] {Collection.class, Iterator.class}));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    /**
     * Name, declaring class, return type and parameter types all go unchanged to
     * GeneratedMetaMethod; this class keeps no copy of its own.
     */
    public DgmClosure602(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.addAll((Collection) object,
            (Iterator) args[0]);
    }
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.addAll((Collection) object,
            (Iterator) argumentArray[0]);
    }
    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T { throw (T) ex; }
}
