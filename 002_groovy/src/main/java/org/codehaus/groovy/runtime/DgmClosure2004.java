/*
 * Exposes StringGroovyMethods.unexpand(CharSequence) as a meta method whose receiver is its only
 * input. invoke and doMethodInvoke call the static method directly, while getTargetMethodHandle
 * returns a handle that is resolved once when the class loads.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure2004 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // The lookup needs the exact signature, String from CharSequence; a mismatch makes
            // findStatic throw, and class initialization then fails.
            TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "unexpand", MethodType.methodType(String.class, CharSequence.class));
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public DgmClosure2004(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        return StringGroovyMethods.unexpand((CharSequence) object);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // The coerced array is not kept, since the target takes nothing beyond the receiver.
        coerceArgumentsToClasses(argumentArray);
        return StringGroovyMethods.unexpand((CharSequence) object);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
