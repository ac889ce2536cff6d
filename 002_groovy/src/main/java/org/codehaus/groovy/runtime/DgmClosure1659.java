/*
 * Exposes ResourceGroovyMethods.deleteDir as a meta method on File receivers with no further
 * arguments. It can be called directly through invoke or doMethodInvoke, or through a method
 * handle that is resolved once at class initialization.
 */
package org.codehaus.groovy.runtime;

import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1659 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "deleteDir", MethodType.methodType(boolean.class, File.class));
        } catch (Throwable e) {
            // The call is written as a throw so the compiler treats the block as ending abruptly
            // and accepts TARGET as definitely assigned. A failed lookup surfaces as an
            // ExceptionInInitializerError.
            throw rethrow$(e);
        }
    }

    public DgmClosure1659(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object target, Object[] args) {
        return ResourceGroovyMethods.deleteDir((File) target);
    }

    public final Object doMethodInvoke(Object target, Object[] args) {
        coerceArgumentsToClasses(args);
        return ResourceGroovyMethods.deleteDir((File) target);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }
}
