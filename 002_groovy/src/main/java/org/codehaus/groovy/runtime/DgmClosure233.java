/*
 * Routes the Groovy meta-method for a byte array's indices to the static
 * ArrayGroovyMethods.getIndices helper, which takes only the receiver and returns an IntRange. Its
 * method handle is resolved once at class initialization and served by getTargetMethodHandle.
 * invoke and doMethodInvoke both call the helper directly.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.IntRange;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure233 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The MethodType lists only byte[] because the receiver is the helper's sole
            // parameter.
            TARGET = MethodHandles.lookup()
                    // find corresponding ArrayGroovyMethods method
                    .findStatic(ArrayGroovyMethods.class, "getIndices",
                            MethodType.methodType(IntRange.class, byte[].class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure233(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // The arguments are never read, so an empty argument array works.
        return ArrayGroovyMethods.getIndices((byte[]) object);
    }

    /**
     * Coerces the arguments to the parameter classes before delegating.
     */
    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.getIndices((byte[]) object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings({"SameReturnValue", "UnusedReturnValue", "unused"})
    static private <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // This is an unchecked cast to an erased type variable, letting a checked Throwable pass
        // as unchecked.
        throw (T) t;
    }
}
