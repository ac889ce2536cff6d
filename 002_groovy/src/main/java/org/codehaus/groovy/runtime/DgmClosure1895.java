/*
 * Connects the two-string isAtLeast helper in StringGroovyMethods to Groovy's meta-method
 * dispatch. The receiver becomes the first string and the single argument becomes the second. The
 * method handle is resolved once, when the class is initialized, and every instance shares it.
 * invoke calls the helper with plain casts, while doMethodInvoke coerces the argument array first.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1895 extends GeneratedMetaMethod {

    private final static MethodHandle TARGET;

    static {
        try {
            // The requested type must match the helper exactly, here with a boxed Boolean result,
            // or findStatic throws and class initialization fails.
            TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "isAtLeast", MethodType.methodType(Boolean.class, new Class[] {String.class, String.class}));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1895(String name, CachedClass declaringClass, Class theClass, Class[] parameters) {
        super(name, declaringClass, theClass, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // No coercion happens here, so an argument that is not already a String fails the cast
        // with ClassCastException.
        return StringGroovyMethods.isAtLeast((String) object, (String) arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] arguments = coerceArgumentsToClasses(argumentArray);
        return StringGroovyMethods.isAtLeast((String) object, (String) arguments[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
