/*
 * Adapts the static ResourceGroovyMethods.newWriter(File, String) into a meta method whose
 * receiver is a File and whose single argument is a String. The method handle is looked up once
 * when the class initializes. invoke casts its arguments directly, doMethodInvoke coerces them
 * first, and both rethrow any throwable unchanged.
 */
package org.codehaus.groovy.runtime;

import java.io.BufferedWriter;
import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1724 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The type must match (File, String) returning BufferedWriter exactly; otherwise the
            // lookup throws and class loading fails.
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "newWriter",
                    MethodType.methodType(BufferedWriter.class, File.class, String.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1724(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        try {
            return ResourceGroovyMethods.newWriter((File) object, (String) arguments[0]);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final Object doMethodInvoke(Object object, Object[] arguments) {
        try {
            Object[] argumentArr = coerceArgumentsToClasses(arguments);
            // argumentArr[0] holds the coerced String, cast the same way invoke casts its raw
            // value.
            return ResourceGroovyMethods.newWriter((File) object, (String) argumentArr[0]);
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
