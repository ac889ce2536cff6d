/*
 * Binds the static first(boolean[]) of ArrayGroovyMethods as a meta method on boolean arrays,
 * where the array is the receiver and no further arguments are read. Both invoke paths call the
 * target directly and box its primitive result as a Boolean. The handle resolved at class
 * initialization is what getTargetMethodHandle returns.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure169 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // Boolean.TYPE is the primitive boolean class, so the handle's type is
            // (boolean[])boolean and not the wrapper.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "first", MethodType.methodType(Boolean.TYPE, boolean[].class));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public DgmClosure169(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // args is ignored and only the receiver is cast, so a receiver that is not a boolean[]
        // raises ClassCastException.
        return ArrayGroovyMethods.first((boolean[]) object);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] args) {
        coerceArgumentsToClasses(args);
        return ArrayGroovyMethods.first((boolean[]) object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
