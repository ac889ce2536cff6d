/*
 * Exposes DefaultGroovyMethods.each(Iterator, Closure) as a meta method whose receiver is an
 * Iterator. Callers reach it through invoke, which casts directly, through doMethodInvoke, which
 * first coerces arguments, or through a method handle resolved once when the class loads.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure823 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        MethodHandle temp;
        try {
            // The lookup runs once in the static initializer, and any lookup failure is rethrown
            // unchecked, so the class fails to initialize.
            temp = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "each",
                    MethodType.methodType(Iterator.class, Iterator.class, Closure.class));
        } catch (Throwable e) {
            // sneakyThrow always throws; the outer throw only satisfies definite assignment of
            // temp.
            throw sneakyThrow(e);
        }
        TARGET = temp;
    }


    public DgmClosure823(String name, CachedClass declaringClass, Class returnClass, Class[] parameters) {
        super(name, declaringClass, returnClass, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // No coercion here; a mismatched receiver or argument fails with ClassCastException.
        return DefaultGroovyMethods.each((Iterator)object, (Closure)args[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Coercion converts the argument to the declared parameter class before the cast.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.each((Iterator)object, (Closure) argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
