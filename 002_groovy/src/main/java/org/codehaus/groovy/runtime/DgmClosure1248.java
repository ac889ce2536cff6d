/*
 * Wraps DefaultGroovyMethods.reverseEach as a meta-method with a List receiver and one Closure
 * argument. The runtime can call it through invoke, through doMethodInvoke, or through a method
 * handle that is resolved once when the class loads. invoke casts the arguments as given, while
 * doMethodInvoke coerces the argument array first.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1248 extends GeneratedMetaMethod {
    private final static MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "reverseEach",
                MethodType.methodType(List.class, List.class, Closure.class));
        } catch (Throwable e) {
            // sneakyThrow is typed to return RuntimeException so that this throw ends the block
            // and the final TARGET counts as assigned. The lookup exception propagates unwrapped.
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1248(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return DefaultGroovyMethods.reverseEach(
            (List) object,
            (Closure) arguments[0] );
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Coercion runs before the cast, so an argument the runtime can convert reaches
        // reverseEach as a Closure.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.reverseEach(
            (List) object,
            (Closure) argumentArray[0] );
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
