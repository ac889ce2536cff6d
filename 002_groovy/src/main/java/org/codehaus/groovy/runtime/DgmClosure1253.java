/*
 * Exposes DefaultGroovyMethods.rightShiftUnsigned on two Numbers as a meta-method, with the target
 * handle looked up once during static initialization. doMethodInvoke coerces only the single
 * argument through the first declared parameter type before calling. isValidMethod lets the
 * runtime reject candidates whose first argument class does not fit that parameter.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1253 extends GeneratedMetaMethod {
    private final static MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "rightShiftUnsigned", 
                MethodType.methodType(Number.class, Number.class, Number.class));
        } catch (Throwable e) {
            // A failed lookup makes class initialization fail, carrying the original Throwable.
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1253(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return DefaultGroovyMethods.rightShiftUnsigned(
            (Number) object, 
            (Number) arguments[0] );
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Only argument 0 is coerced, through its own parameter type, because the target takes
        // exactly one argument besides the receiver.
        return DefaultGroovyMethods.rightShiftUnsigned(
            (Number) object, 
            (Number) getParameterTypes()[0].coerceArgument(argumentArray[0]) );
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    @Override
    public boolean isValidMethod(Class[] arguments) {
        // A null class array is accepted as a match without any check.
        if (arguments == null)
            return true;

        // Only the first argument class is compared, matching the single declared parameter.
        return getParameterTypes()[0].isAssignableFrom(arguments[0]);

    }    

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
