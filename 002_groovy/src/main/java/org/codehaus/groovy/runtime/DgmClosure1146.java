/*
 * Exposes the static DefaultGroovyMethods.multiply(BigDecimal, Double) as a meta-method, with a
 * BigDecimal receiver and a Double argument. It resolves a method handle once at class
 * initialization. Unlike the other variants, it coerces only its single argument through that
 * parameter's own CachedClass. It also overrides isValidMethod so that applicability depends on
 * the first parameter type's assignability check.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.math.BigDecimal;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1146 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        MethodHandle mh;
        try {
            // The handle's type declares a Number return, even though both operands are fixed as
            // BigDecimal and Double.
            mh = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "multiply", MethodType.methodType(Number.class, BigDecimal.class, Double.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        TARGET = mh;
    }

    public DgmClosure1146(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.multiply((BigDecimal) object, (Double) args[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Coerces just argumentArray[0] through its declared parameter type rather than the whole
        // array. The cast to Double then relies on that coercion producing a Double.
        return DefaultGroovyMethods.multiply((BigDecimal) object, (Double) getParameterTypes()[0].coerceArgument(argumentArray[0]));
    }

    @Override
    public boolean isValidMethod(Class[] argumentClasses) {
        // A null argumentClasses array is accepted outright. Otherwise only the first argument's
        // class is tested against the first parameter type.
        return argumentClasses == null || getParameterTypes()[0].isAssignableFrom(argumentClasses[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
