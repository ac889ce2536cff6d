/*
 * Exposes ArrayGroovyMethods.contains for char[] receivers as a meta method. The static
 * initializer resolves a handle to contains(char[], Object) once, getTargetMethodHandle returns
 * it, and both invoke paths call the method directly with the first argument.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure66 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
        TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "contains", MethodType.methodType(boolean.class, char[].class, Object.class));
            } catch (Throwable ex) {
                throw sneakyThrow(ex);
            }
    }

    public DgmClosure66(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
     public Object invoke(Object object, Object[] arguments) {
        // Only arguments[0] is passed, uncast because the target parameter is Object; an empty
        // array throws ArrayIndexOutOfBoundsException, and the boolean result is boxed.
        return ArrayGroovyMethods.contains((char[]) object, arguments[0]);
     }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Coercion runs first, so the element 0 passed on is the coerced value.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.contains((char[]) object, argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
