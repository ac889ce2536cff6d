/*
 * Exposes DefaultGroovyMethods.isNotCase(Number, Number) to the Groovy metaclass system as a
 * generated meta-method. The static initializer resolves a MethodHandle to that static method
 * once. invoke and doMethodInvoke call the target directly, with doMethodInvoke coercing the
 * argument first. isValidMethod screens the argument types.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1067 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "isNotCase", MethodType.methodType(Boolean.TYPE, Number.class, Number.class));
        } catch (Throwable th) {
            // The throw makes the catch branch end abruptly, so the compiler accepts TARGET as
            // definitely assigned, and a failed lookup aborts class initialization.
            throw sneakyThrow(th);
        }
    }

    public DgmClosure1067(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        return DefaultGroovyMethods.isNotCase((Number) object, (Number) arguments[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        return DefaultGroovyMethods.isNotCase((Number) object, (Number) getParameterTypes()[0].coerceArgument(argumentArray[0]));
    }

    public boolean isValidMethod(Class[] arguments) {
        // A null array counts as valid. Otherwise only element 0 is tested, so a non-null array
        // must hold at least one entry.
        return arguments == null || getParameterTypes()[0].isAssignableFrom(arguments[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
