/*
 * Connects the Groovy meta-method for converting an Object array to a given class with the static
 * ArrayGroovyMethods.asType helper. A method handle for that helper is resolved in the static
 * initializer and exposed through getTargetMethodHandle. The two invoke paths call the helper
 * directly, and doMethodInvoke first runs argument coercion.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * The class providing actual implementation of Object[].asType(class) operation, using
 * ArrayGroovyMethods.asType(Object[], Class).
 */
public class DgmClosure23 extends GeneratedMetaMethod{
    private static final MethodHandle TARGET;

    static {
        try {
            // The MethodType must match the helper's signature exactly, an Object return with
            // Object[] and Class parameters, or findStatic throws.
            TARGET = MethodHandles.lookup()
                    // find corresponding ArrayGroovyMethods method
                    .findStatic(ArrayGroovyMethods.class, "asType",
                            MethodType.methodType(Object.class, Object[].class, Class.class));
        } catch (Throwable e) {
            // A failure here surfaces when the class is first initialized rather than on the first
            // call.
            throw sneakyThrow(e);
        }
    }

    public DgmClosure23(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // The target class is expected as the only argument, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        return ArrayGroovyMethods.asType((Object[]) object, (Class) arguments[0]);
    }

    /**
     * Coerces the arguments to the parameter classes before delegating.
     */
    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.asType((Object[]) object, (Class) argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings({"SameReturnValue", "UnusedReturnValue", "unused"})
    static private <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
