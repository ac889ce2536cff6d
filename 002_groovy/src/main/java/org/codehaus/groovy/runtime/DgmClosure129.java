/*
 * Exposes the static ArrayGroovyMethods.equals(byte[], byte[]) to Groovy's meta-method dispatch,
 * with the receiver as the first array and args[0] as the second. A method handle to the same
 * target is resolved once when the class initializes. Both invoke paths call the static method
 * directly with cast arguments and return its boolean result.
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
 *  public static boolean equals(byte[], byte[])
 *
 */
public class DgmClosure129 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        // If the lookup fails, rethrow lets the throwable leave the static initializer, so class
        // initialization fails and no instance can ever see an unset TARGET.
        try {
            TARGET = MethodHandles.lookup()
                                  .findStatic(
                                      ArrayGroovyMethods.class, "equals",
                                      MethodType.methodType(boolean.class, new Class[]{
                                          byte[].class,
                                          byte[].class
                                      })
                                  );
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public DgmClosure129(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        // A value that is not a byte[] throws ClassCastException here, while null passes the casts
        // and reaches equals unchanged.
        return ArrayGroovyMethods.equals(
            (byte[]) object,
            (byte[]) args[0]
        );
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Unlike invoke, the arguments first pass through coerceArgumentsToClasses, and the
        // returned array is the one indexed below.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.equals(
            (byte[]) object,
            (byte[]) argumentArray[0]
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
