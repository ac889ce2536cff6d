/*
 * Adapts the static ArrayGroovyMethods.asBoolean(float[]) as a meta-method on float arrays: the
 * receiver is cast to float[] and the call's arguments are ignored. A method handle to the same
 * target is looked up once when the class loads and is returned to callers that invoke through
 * handles.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure17
        extends GeneratedMetaMethod {

    private final static MethodHandle TARGET;

    static {
        try {
            // If the lookup fails, class initialization stops, so no instance can exist without a
            // valid handle.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "asBoolean", MethodType.methodType(boolean.class, new java.lang.Class[]{float[].class}));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure17(String name, CachedClass cachedClass, Class declaringClass, Class[] parameterTypes) {
        super(name, cachedClass, declaringClass, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        return ArrayGroovyMethods.asBoolean((float[]) (object));
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] args) {
        coerceArgumentsToClasses(args);
        // A receiver that is not a float[] fails here with ClassCastException, and the boolean
        // result is boxed on return.
        return ArrayGroovyMethods.asBoolean((float[]) (object));
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * Trick javac into accepting a checked throwable.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
