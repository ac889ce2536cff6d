/*
 * Exposes ArrayGroovyMethods.last for short arrays as a generated meta method, calling it directly
 * from invoke and doMethodInvoke and offering a method handle resolved once when the class loads.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure331 extends GeneratedMetaMethod {
    public DgmClosure331(
            final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters
    ) {
        super(name, declaringClass, returnType, parameters);
    }

    private static final MethodHandle TARGET;
    static {
        try {
            // The lookup must match the static signature short last(short[]) exactly, or class
            // initialization fails.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "last", MethodType.methodType(short.class, short[].class));
        } catch (Throwable _t) {
            // Lets the static initializer propagate lookup failures without declaring them.
            throw sneakyThrow(_t);
        }
    }
    public Object invoke(final Object object, final Object[] arguments) {
        // Arguments are ignored, and a receiver that is not a short[] throws ClassCastException.
        return ArrayGroovyMethods.last((short[])object);
    }
    public final Object doMethodInvoke(Object object, Object[] argsToCoerce) {
        // Coercion runs for the shared dispatch contract even though the target uses only the
        // receiver.
        coerceArgumentsToClasses(argsToCoerce);
        return ArrayGroovyMethods.last((short[])object);
    }

    public MethodHandle getTargetMethodHandle() { return TARGET; }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }
}
