/*
 * Wraps ArrayGroovyMethods.getAt(float[], Range) as a meta method. The receiver is cast to float[]
 * and the single argument to Range, and then the static method runs directly.
 * getTargetMethodHandle returns a handle to the same method, looked up once at class load.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Range;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure210 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "getAt", MethodType.methodType(List.class, float[].class, Range.class));
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public DgmClosure210(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        return ArrayGroovyMethods.getAt((float[]) object, (Range) arguments[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Coercion runs before the casts, so argumentArray[0] is converted toward the declared
        // parameter type. A receiver that is not a float[] still fails with ClassCastException.
        Object[] arguments = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.getAt((float[]) object, (Range) arguments[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
