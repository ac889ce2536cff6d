/*
 * Adapts the static ResourceGroovyMethods.newReader(URL, Map, String) into a meta method whose
 * receiver is a URL. The handle is resolved once when the class initializes. invoke casts the raw
 * arguments directly, while doMethodInvoke coerces them first. Both rethrow any failure unchanged.
 */
package org.codehaus.groovy.runtime;

import java.io.BufferedReader;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.net.URL;
import java.util.Map;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1721 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // If this lookup fails, class initialization fails, so the class cannot load unless
            // newReader has this exact signature.
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "newReader",
                    MethodType.methodType(BufferedReader.class, URL.class, Map.class, String.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1721(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        try {
            // arguments[0] must be a Map and arguments[1] a String; any other type fails with a
            // ClassCastException, which is rethrown as is.
            return ResourceGroovyMethods.newReader((URL) object, (Map) arguments[0], (String) arguments[1]);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final Object doMethodInvoke(Object object, Object[] arguments) {
        try {
            // Coercion converts the arguments toward the declared parameter classes before the
            // same casts are applied.
            Object[] argumentArr = coerceArgumentsToClasses(arguments);
            return ResourceGroovyMethods.newReader((URL) object, (Map) argumentArr[0], (String) argumentArr[1]);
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
