/*
 * Dispatches plus with a List receiver and an Iterable argument to DefaultGroovyMethods.plus(List,
 * Iterable), which is declared to return List. The same overload is kept as a MethodHandle
 * resolved when the class initializes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1175 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // findStatic requires the exact return and parameter types, so this lookup names
            // plus(List, Iterable) returning List, not an overload returning Collection.
            TARGET = MethodHandles.lookup().findStatic(
                DefaultGroovyMethods.class,
                "plus",
                MethodType.methodType(
                    List.class,
                    new Class[]{List.class,Iterable.class}
                )
            );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1175(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        // A Set receiver fails the List cast, and an empty args array fails at args[0] before plus
        // is reached.
        return DefaultGroovyMethods.plus((List<Void>) object, (Iterable<Void>) args[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.plus((List<Void>) object, (Iterable<Void>) argumentArray[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
