/*
 * Exposes ArrayGroovyMethods.any(long[], LongPredicate) as a meta method. Both invoke paths cast
 * the receiver to long[] and the first argument to LongPredicate, and return the boolean result
 * boxed as Object. Only doMethodInvoke first runs the arguments through coerceArgumentsToClasses.
 * getTargetMethodHandle returns a handle to the same method, looked up once in the static
 * initialiser.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.LongPredicate;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure9 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().
                        findStatic(ArrayGroovyMethods.class, "any", MethodType.methodType(boolean.class, long[].class, LongPredicate.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure9(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // A receiver that is not a long[] fails here with ClassCastException, and so does a first
        // argument that is not a LongPredicate.
        return ArrayGroovyMethods.any((long[])object, (LongPredicate)arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.any((long[])object, (LongPredicate)argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
