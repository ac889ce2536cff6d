/*
 * Adapts ResourceGroovyMethods.createParentDirectories(File), whose only input is the receiver,
 * and returns the File it yields. Both call paths sit in try blocks that rethrow any Throwable
 * through sneakyThrow. Failures therefore reach the caller as thrown rather than wrapped, even
 * though invoke declares no checked exceptions.
 */
package org.codehaus.groovy.runtime;

import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1658 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "createParentDirectories", MethodType.methodType(File.class, File.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    public DgmClosure1658(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] arguments) {
        try {
            // A receiver that is not a File throws ClassCastException before the target runs.
            return ResourceGroovyMethods.createParentDirectories((File) object);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        try {
            argumentArray = coerceArgumentsToClasses(argumentArray);
            return ResourceGroovyMethods.createParentDirectories((File) object);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        // Returns the handle for (File)File that was resolved at class initialization.
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
