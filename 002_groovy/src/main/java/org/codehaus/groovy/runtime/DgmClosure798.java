/*
 * Exposes DefaultGroovyMethods.drain as a meta method whose receiver is a Queue and which takes no
 * arguments. Both invoke paths cast the receiver and return the List that drain produces.
 * getTargetMethodHandle hands out the handle resolved once in the static block.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;
import java.util.Queue;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure798 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(
                    DefaultGroovyMethods.class,
                    "drain",
                    MethodType.methodType(List.class, Queue.class));
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    public DgmClosure798(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.drain(
                (Queue) object);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // The coerced array is not read afterwards, because drain takes only the receiver.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.drain(
                (Queue) object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
