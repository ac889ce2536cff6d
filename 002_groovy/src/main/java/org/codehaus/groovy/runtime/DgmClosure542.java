/*
 * Wraps ArrayGroovyMethods.toSorted(Object[], Comparator) as a meta method, with the receiver as
 * the array and the first argument as the comparator. A method handle for that exact signature is
 * looked up once at class initialization and returned by getTargetMethodHandle. Meanwhile, invoke
 * and doMethodInvoke call the static method directly.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Comparator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method delegating to ArrayGroovyMethods.toSorted(Object[], Comparator).
 */
public class DgmClosure542 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
             TARGET =
                 MethodHandles.lookup().findStatic(
                     ArrayGroovyMethods.class,
                     "toSorted",
                     MethodType.methodType(
                        java.lang.Object[].class,
                        new Class[] {java.lang.Object[].class, Comparator.class}
                     )
                 );
        } catch(Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    public DgmClosure542(String name, CachedClass declaringClass, Class clazz, Class[] parameters) {
        super(name, declaringClass, clazz, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // Arguments are cast as passed. A receiver that is not an Object[], or a first argument
        // that is not a Comparator, fails with ClassCastException.
        return ArrayGroovyMethods.toSorted((java.lang.Object[]) object, (Comparator) arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Unlike invoke, this path casts the array returned by coerceArgumentsToClasses rather
        // than the raw argument array.
        java.lang.Object[] arguments = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.toSorted((java.lang.Object[]) object, (Comparator) arguments[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
