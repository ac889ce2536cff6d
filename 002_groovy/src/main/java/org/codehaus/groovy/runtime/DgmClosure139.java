/*
 * Exposes the static ArrayGroovyMethods.every(byte[], Closure) as a GeneratedMetaMethod, so the
 * runtime can call it either reflectively through invoke and doMethodInvoke or directly through a
 * method handle. The handle is resolved once, when the class is initialized, and shared by every
 * instance.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure139 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // The method type must match the target's exact signature, a boolean return with
            // byte[] and Closure parameters, or findStatic throws.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "every", MethodType.methodType(boolean.class, byte[].class, Closure.class));
        } catch (Throwable e) {
            // The helper always throws, and the throw keyword lets the compiler treat TARGET as
            // definitely assigned; a lookup failure aborts class initialization.
            throw rethrowUnchecked(e);
        }
    }

    public DgmClosure139(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // The receiver must be a byte[] and the first argument a Closure, or the casts throw
        // ClassCastException; arguments are used uncoerced.
        return ArrayGroovyMethods.every((byte[]) object, (Closure) arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        // Arguments are adapted to the declared parameter types before the Closure cast below.
        arguments = coerceArgumentsToClasses(arguments);
        return ArrayGroovyMethods.every((byte[]) object, (Closure) arguments[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is rethrown unchanged.
        throw (T) thrown;
    }
}
