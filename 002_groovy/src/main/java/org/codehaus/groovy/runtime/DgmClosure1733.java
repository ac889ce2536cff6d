/*
 * Exposes the static ResourceGroovyMethods.renameTo(File, String) as a meta method on File. The
 * receiver is cast to File and args[0] to String, and the boolean result comes back boxed. A
 * MethodHandle to the same target is resolved once when the class initializes and is returned by
 * getTargetMethodHandle, while invoke and doMethodInvoke call the target directly.
 */
package org.codehaus.groovy.runtime;

import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1733 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "renameTo", MethodType.methodType(boolean.class, File.class, String.class));
        } catch (Throwable t) {
            // Any lookup failure, checked or not, leaves the static initializer and so fails class
            // initialization.
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1733(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        // No coercion runs on this path, so an argument of the wrong type surfaces as a
        // ClassCastException.
        return ResourceGroovyMethods.renameTo((File) object, (String) args[0]);
    }

    @Override
    public final Object doMethodInvoke(final Object object, final Object[] argumentArray) {
        Object[] argsToCoerce = argumentArray;
        argsToCoerce = coerceArgumentsToClasses(argsToCoerce);
        return ResourceGroovyMethods.renameTo((File) object, (String) argsToCoerce[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
