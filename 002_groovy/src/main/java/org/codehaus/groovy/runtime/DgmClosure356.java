/*
 * Exposes the static min over a float array with a FloatComparator as a meta method. invoke casts
 * the receiver and first argument directly, while doMethodInvoke coerces the arguments to their
 * declared classes first. getTargetMethodHandle returns a handle to the same overload, resolved
 * once at class initialization.
 */
package org.codehaus.groovy.runtime;

import groovy.util.function.FloatComparator;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * min:([FLgroovy/util/function/FloatComparator;)F
 */
public class DgmClosure356 extends GeneratedMetaMethod {

    public DgmClosure356(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // Without coercion, arguments[0] must already be a FloatComparator or null, or the cast
        // throws ClassCastException.
        return ArrayGroovyMethods.min((float[]) object, (groovy.util.function.FloatComparator) arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        arguments = coerceArgumentsToClasses(arguments);
        return ArrayGroovyMethods.min((float[]) object, (groovy.util.function.FloatComparator) arguments[0]);
    }

    private static final MethodHandle TARGET;

    static {
        try {
            final MethodHandles.Lookup LOOKUP = MethodHandles.lookup();

            final MethodType methodType = MethodType.methodType(
                    float.class,
                    new Class[]{float[].class, FloatComparator.class});

            // The lookup type (float[], FloatComparator)float selects this overload over the
            // one-argument min, which has the same name.
            TARGET = LOOKUP.findStatic(ArrayGroovyMethods.class, "min", methodType);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        // The handle is shared by every caller and is fixed once static initialization succeeds.
        return TARGET;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
