/*
 * Exposes the static waitForResult helper, which takes a Process and returns a ProcessResult, as a
 * meta-method with no arguments beyond the receiver. The handle is resolved once at class
 * initialization. Both invoke paths call the helper inside a try, so any throwable, checked ones
 * included, leaves through sneakyThrow unwrapped.
 */
package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1633 extends GeneratedMetaMethod {
    private static final java.lang.invoke.MethodHandle TARGET;
    static {
        try {
            // ProcessResult resolves in this package, because it is neither imported nor
            // qualified.
            TARGET = java.lang.invoke.MethodHandles.lookup().findStatic(ProcessGroovyMethods.class, "waitForResult", java.lang.invoke.MethodType.methodType(ProcessResult.class, java.lang.Process.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1633(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(final Object object, final Object[] arguments) {
        try {
            return ProcessGroovyMethods.waitForResult((java.lang.Process) object);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final Object doMethodInvoke(final Object object, final Object[] argumentArray) {
        try {
            // Coercion still runs although its result is discarded, because waitForResult takes
            // only the receiver.
            coerceArgumentsToClasses(argumentArray);
            return ProcessGroovyMethods.waitForResult((java.lang.Process) object);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public java.lang.invoke.MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T { //T inferred from input is RuntimeException but can be anything covariant with Throwable
        throw (T) throwable;
    }
}
