/*
 * Exposes the static DefaultGroovyMethods.toSorted(Iterator, Closure) as a meta method: the
 * receiver is the Iterator and the single argument is the Closure. invoke and doMethodInvoke both
 * call the static method directly, the latter after coercing its arguments. getTargetMethodHandle
 * returns a handle to the same method, resolved once at class initialization.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1370 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;
    static {
        try {
            // The Closure parameter in the method type picks this overload over the one-argument
            // toSorted.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "toSorted", MethodType.methodType(Iterator.class, Iterator.class, Closure.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1370(String name, CachedClass clazz, Class returnType, Class[] parameters) {
        super(name, clazz, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.toSorted((Iterator<?>) object, (Closure) args[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // The coerced array is kept and indexed, so the Closure cast applies to the converted
        // value.
        return DefaultGroovyMethods.toSorted((Iterator<?>) object, (Closure) argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings({"unchecked"})
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
