/*
 * Adapts the static ArrayGroovyMethods.first(float[]) into a meta method on a float[] receiver
 * with no arguments. Only the handle lookup is wrapped in a try block, so exceptions thrown by
 * first propagate directly to the caller.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure173 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "first", MethodType.methodType(float.class, float[].class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure173(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        // The returned float is boxed to a Float to fit the Object return type.
        return ArrayGroovyMethods.first((float[]) object);
    }

    public final Object doMethodInvoke(Object object, Object[] arguments) {
        // The coerced array is discarded because first takes nothing besides the receiver.
        coerceArgumentsToClasses(arguments);
        return ArrayGroovyMethods.first((float[]) object);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
