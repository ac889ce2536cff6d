/*
 * Binds a Process receiver to the one-parameter ProcessGroovyMethods.getText, returning its String
 * result. invoke and doMethodInvoke both pass any Throwable from the call through rethrow, so
 * checked exceptions reach the caller as thrown rather than wrapped.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1617 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // This overload is picked by its exact type, String(Process); DgmClosure1618 binds the
            // Charset variant of the same name.
            TARGET = MethodHandles.lookup().findStatic(ProcessGroovyMethods.class, "getText", MethodType.methodType(String.class, Process.class));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public DgmClosure1617(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        try {
            return ProcessGroovyMethods.getText((Process)object);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        try {
            // Coercion runs inside the try, so a failure there is rethrown the same way as one
            // from getText.
            coerceArgumentsToClasses(argumentArray);
            return ProcessGroovyMethods.getText((Process)object);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
