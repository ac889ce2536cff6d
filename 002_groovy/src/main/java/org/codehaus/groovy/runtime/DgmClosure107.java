/*
 * Binds ArrayGroovyMethods.each(Object[], Closure) as a generated meta-method, with a MethodHandle
 * resolved once at class initialization for handle-based dispatch. invoke casts the receiver and
 * closure directly. doMethodInvoke runs the argument array through coerceArgumentsToClasses and
 * passes element 0 as the closure.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure107 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The MethodType must match the target exactly, with an Object[] return and (Object[],
            // Closure) parameters, or findStatic throws.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "each", MethodType.methodType(Object[].class, Object[].class, Closure.class));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public DgmClosure107(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        // No coercion happens here: a receiver that is not an Object[] or an argument that is not
        // a Closure fails with ClassCastException.
        return ArrayGroovyMethods.each((Object[]) object, (Closure) arguments[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        return ArrayGroovyMethods.each((Object[]) object, (Closure) coerceArgumentsToClasses(argumentArray)[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
