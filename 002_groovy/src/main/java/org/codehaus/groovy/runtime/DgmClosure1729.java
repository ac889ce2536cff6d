/*
 * Adapts the static ResourceGroovyMethods.readLines(URL) into a meta method that takes a URL
 * receiver and no arguments. The handle is resolved once at class initialization. Both invoke
 * paths cast the receiver and rethrow any throwable without wrapping it.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.net.URL;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1729 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "readLines",
                    MethodType.methodType(List.class, URL.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1729(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        try {
            // The arguments array is never read here, so its contents do not affect this path.
            return ResourceGroovyMethods.readLines((URL) object);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final Object doMethodInvoke(Object object, Object[] arguments) {
        try {
            // The coerced result is discarded, but coercion still runs over the arguments, and any
            // exception it throws propagates through the catch.
            coerceArgumentsToClasses(arguments);
            return ResourceGroovyMethods.readLines((URL) object);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }

    }

  public MethodHandle getTargetMethodHandle() {
      return TARGET;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
