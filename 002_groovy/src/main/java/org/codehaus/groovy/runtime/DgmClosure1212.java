/*
 * Adapts the static DefaultGroovyMethods.println(Object, PrintWriter) into a meta-method. A handle
 * to it is resolved once at class initialization. invoke and doMethodInvoke both call it directly
 * with the receiver as the printed value, and doMethodInvoke first coerces the arguments.
 */
package org.codehaus.groovy.runtime;

import java.io.PrintWriter;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1212 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // void.class as the return type matches the target's signature; any mismatch makes
            // findStatic throw during class initialization.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "println", MethodType.methodType(void.class, Object.class, PrintWriter.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1212(final String name, final CachedClass declaringClass, final Class answerClass, final Class[] parameters) {
        super(name, declaringClass, answerClass, parameters);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        DefaultGroovyMethods.println(object, (PrintWriter) args[0]);
        // The target returns void, so null stands for the call's result.
        return null;
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        // Coercion happens before the cast, so the PrintWriter cast sees the coerced argument.
        args = coerceArgumentsToClasses(args);
        DefaultGroovyMethods.println(object, (PrintWriter) args[0]);
        return null;
    }
    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * Declared to return RuntimeException so callers can write throw sneakyThrow(e); T is inferred
     * unchecked, which lets a checked Throwable escape without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
