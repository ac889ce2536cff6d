/*
 * Exposes the one-argument static min over a float array as a meta method. Both invoke paths cast
 * the receiver to float[] and call min, ignoring the arguments array. getTargetMethodHandle
 * returns a handle to that method, resolved once at class initialization.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * min:([F)F
 */
public class DgmClosure355 extends GeneratedMetaMethod {

    public DgmClosure355(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return ArrayGroovyMethods.min((float[]) object);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        // The coerced arguments are not read afterwards, since min takes only the receiver.
        arguments = coerceArgumentsToClasses(arguments);
        return ArrayGroovyMethods.min((float[]) object);
    }

    private static final MethodHandle TARGET;

    static {
        try {
            final MethodHandles.Lookup LOOKUP = MethodHandles.lookup();

            final MethodType methodType = MethodType.methodType(
                    float.class,
                    new Class[]{float[].class});

            // findStatic selects the min overload whose type is exactly (float[])float, not the
            // ones that also take a comparator.
            TARGET = LOOKUP.findStatic(ArrayGroovyMethods.class, "min", methodType);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged,
        // whether checked or not, and the method never returns normally.
        throw (T) throwable;
    }

}
