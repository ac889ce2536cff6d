/*
 * Exposes StringGroovyMethods.isLong on CharSequence receivers as a meta-method with no further
 * arguments. The target handle is looked up once in the static block and returned to callers that
 * invoke handles directly. Both invoke paths call the helper directly.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1904 extends GeneratedMetaMethod {

    private final static MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "isLong", MethodType.methodType(Boolean.TYPE, new Class[] {CharSequence.class}));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1904(String name, CachedClass declaringClass, Class theClass, Class[] parameters) {
        super(name, declaringClass, theClass, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // The cast throws ClassCastException if the receiver is not a CharSequence, and the
        // arguments are ignored because isLong reads only the receiver.
        return StringGroovyMethods.isLong((CharSequence) object);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        coerceArgumentsToClasses(argumentArray);
        return StringGroovyMethods.isLong((CharSequence) object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
