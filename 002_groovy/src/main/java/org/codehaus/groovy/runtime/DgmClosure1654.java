/*
 * Wraps ResourceGroovyMethods.asBoolean(File), which takes no input beyond the receiver, and its
 * primitive boolean result is autoboxed for the Object return type. No try block surrounds the
 * calls, so only unchecked exceptions can leave them.
 */
package org.codehaus.groovy.runtime;

import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1654 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "asBoolean", MethodType.methodType(boolean.class, File.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    public DgmClosure1654(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] arguments) {
        return ResourceGroovyMethods.asBoolean((File) object);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // Coercion still runs before the call, in the same order as in the other doMethodInvoke
        // paths; a receiver that is not a File throws ClassCastException.
        return ResourceGroovyMethods.asBoolean((File) object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
