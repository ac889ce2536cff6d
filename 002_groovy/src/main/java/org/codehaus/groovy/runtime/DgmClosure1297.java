/*
 * Adapts DefaultGroovyMethods.sprintf(Object, String, Object[]) for meta-method dispatch. The
 * receiver is passed as the first argument, args[0] is the format string and args[1] is the array
 * of values. A handle to this overload is resolved once at class initialization. Both invoke paths
 * return the formatted String from a direct call.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * This class contains a metamethod generated for
 *
 *  public static String sprintf(java.lang.Object, java.lang.String, java.lang.Object[])
 *
 */
public class DgmClosure1297 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // The trailing Object[] parameter is matched as a plain array type, because findStatic
            // compares the exact method type and does not depend on varargs.
            TARGET = MethodHandles.lookup()
                                  .findStatic(
                                      DefaultGroovyMethods.class, "sprintf",
                                      MethodType.methodType(String.class, new Class[]{
                                          java.lang.Object.class,
                                          java.lang.String.class,
                                          java.lang.Object[].class
                                      })
                                  );
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public DgmClosure1297(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        // The values must already be packed into one array at args[1]. For example, args =
        // {"%d-%s", new Object[]{1, "a"}} passes that inner array as is, and any elements after
        // index 1 are ignored.
        return DefaultGroovyMethods.sprintf(
            (java.lang.Object) object,
            (java.lang.String) args[0],
            (java.lang.Object[]) args[1]
        );
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.sprintf(
            (java.lang.Object) object,
            (java.lang.String) argumentArray[0],
            (java.lang.Object[]) argumentArray[1]
        );
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
