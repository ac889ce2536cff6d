/*
 * Exposes DefaultGroovyMethods.findResults(Iterator) as a meta method whose target takes no
 * argument besides the receiver. Both invoke paths cast the receiver to Iterator and ignore the
 * argument array. getTargetMethodHandle returns a handle to the same one-parameter method,
 * resolved once in the static initialiser.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;
import java.util.Iterator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure909 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().
                        findStatic(DefaultGroovyMethods.class, "findResults", MethodType.methodType(Collection.class, Iterator.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure909(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // arguments is never read, so whatever it holds does not reach the target.
        return DefaultGroovyMethods.findResults((Iterator)object);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.findResults((Iterator)object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
