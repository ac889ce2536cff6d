/*
 * Exposes ArrayGroovyMethods.first(byte[]) as a meta-method whose receiver is a byte array and
 * which takes no arguments of its own. Both invoke paths cast the receiver and call the static
 * method directly, and the primitive byte result is boxed on return. The handle found once at
 * class load serves callers that go through method handles.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure170
        extends GeneratedMetaMethod {

    private final static MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "first", MethodType.methodType(byte.class, new java.lang.Class[]{byte[].class}));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure170(String name, CachedClass cachedClass, Class declaringClass, Class[] parameterTypes) {
        super(name, cachedClass, declaringClass, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        return ArrayGroovyMethods.first((byte[]) (object));
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] args) {
        coerceArgumentsToClasses(args);
        return ArrayGroovyMethods.first((byte[]) (object));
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
        // The cast to T is erased, so nothing is checked at runtime and the throwable leaves
        // unchanged, even a checked one.
        throw (T) throwable;
    }
}
