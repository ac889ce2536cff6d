/*
 * Exposes DefaultGroovyMethods.xor for two Number values as a meta method. Unlike the whole-array
 * coercion in the other paths, doMethodInvoke coerces only argument zero through the first
 * declared parameter type, and isValidMethod screens candidate argument types against that same
 * type.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * {@link org.codehaus.groovy.reflection.GeneratedMetaMethod} for {@link DefaultGroovyMethods#xor(Number, Number)}
 */
public class DgmClosure1471 extends GeneratedMetaMethod {


    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "xor", MethodType.methodType(Number.class, Number.class, Number.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1471(String name, CachedClass cachedClass, Class res, Class[] args) {
        super(name, cachedClass, res, args);
    }

    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.xor((Number)object, (Number)args[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Only argumentArray[0] is read and coerced, and any further entries are ignored; the
        // receiver is cast to Number without coercion.
        return DefaultGroovyMethods.xor((Number)object, (Number) getParameterTypes()[0].coerceArgument(argumentArray[0]));
    }

    public boolean isValidMethod(Class[] argTypes) {
        // A null argTypes array is accepted outright. Otherwise only the first argument type is
        // checked against the first parameter type, and later entries are not examined.
        return argTypes == null || getParameterTypes()[0].isAssignableFrom(argTypes[0]);
    }

    public MethodHandle getTargetMethodHandle() {
      return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
