/*
 * Exposes the static ArrayGroovyMethods.flatten(byte[][]) as a GeneratedMetaMethod whose receiver
 * is the two-dimensional byte array itself, with no further arguments. Both call paths cast the
 * receiver and call flatten directly, and getTargetMethodHandle returns a handle looked up once at
 * class load.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure187 extends GeneratedMetaMethod {
    /**
     * Bound to the exact type List flatten(byte[][]); a failed lookup propagates out of the static
     * initializer.
     */
    private final static MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup()
                                  .findStatic(ArrayGroovyMethods.class, "flatten",
                                                MethodType.methodType(List.class, new Class[] { byte[][].class }));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure187(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        return ArrayGroovyMethods.flatten((byte[][]) object);
    }

    public final Object doMethodInvoke(Object object, Object[] argument) {
        // flatten takes no arguments, so only the receiver cast on the next line shapes the call.
        coerceArgumentsToClasses(argument);
        return ArrayGroovyMethods.flatten((byte[][]) object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * The generic cast to T hides checked exceptions from the compiler, so the initializer can
     * rethrow whatever the lookup raised.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }
}
