/*
 * Exposes the static maxComparing over an int array and a Comparator as a meta method. invoke
 * casts the receiver and first argument and calls it directly, while doMethodInvoke coerces the
 * arguments first. getTargetMethodHandle returns a handle to the same method, looked up once when
 * the class initializes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Comparator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * maxComparing:([ILjava/util/Comparator;)I
 */
public class DgmClosure350 extends GeneratedMetaMethod {

    public DgmClosure350(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return ArrayGroovyMethods.maxComparing((int[]) object, (java.util.Comparator) arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        // Arguments are converted to the declared parameter classes before the Comparator cast
        // below, which would otherwise throw ClassCastException on a value of another type.
        arguments = coerceArgumentsToClasses(arguments);
        return ArrayGroovyMethods.maxComparing((int[]) object, (java.util.Comparator) arguments[0]);
    }

    private static final MethodHandle TARGET;

    static {
        try {
            final MethodHandles.Lookup LOOKUP = MethodHandles.lookup();

            final MethodType methodType = MethodType.methodType(
                    int.class,
                    new Class[]{int[].class, Comparator.class});

            // The signature must match maxComparing exactly as (int[], Comparator)int, so a
            // mismatch fails once at class initialization rather than on each call.
            TARGET = LOOKUP.findStatic(ArrayGroovyMethods.class, "maxComparing", methodType);
        } catch (Throwable e) {
            // Routing through sneakyThrow lets a checked lookup failure escape the static
            // initializer, and the explicit throw tells the compiler TARGET is never left
            // unassigned.
            throw sneakyThrow(e);
        }
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
