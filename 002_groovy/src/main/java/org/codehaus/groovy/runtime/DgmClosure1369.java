/*
 * Exposes the static DefaultGroovyMethods.toSorted(Iterator) as a meta method that takes no
 * argument beyond its receiver, the Iterator. invoke and doMethodInvoke both pass only the
 * receiver. getTargetMethodHandle returns a handle to the same method, looked up once when the
 * class initializes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1369 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;
    static {
        try {
            // The one-parameter method type selects this overload rather than the one taking a
            // Closure.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "toSorted", MethodType.methodType(Iterator.class, Iterator.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1369(String name, CachedClass clazz, Class returnType, Class[] parameters) {
        super(name, clazz, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.toSorted((Iterator<?>) object);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Only the receiver reaches toSorted, so nothing is read from argumentArray after this
        // call.
        coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.toSorted((Iterator<?>) object);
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
