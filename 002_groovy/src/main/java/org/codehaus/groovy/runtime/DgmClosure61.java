/*
 * Exposes the static ArrayGroovyMethods.column(double[][], int) as a meta method. Both invoke
 * paths cast the receiver to double[][], unbox the first argument to int and call it directly.
 * TARGET holds a method handle to the same static method. It is resolved once when the class
 * initializes and returned for handle-based dispatch.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure61 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "column", MethodType.methodType(double[].class, double[][].class, int.class));
        } catch (Throwable t) {
            // A failed lookup is rethrown unchecked, so class initialization fails instead of
            // leaving TARGET unset.
            throw sneakyThrow(t);
        }
    }

    public DgmClosure61(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(final Object object, final Object[] arguments) {
        return ArrayGroovyMethods.column((double[][]) object, DefaultTypeTransformation.intUnbox(arguments[0]));
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        // Unlike invoke, this path coerces the arguments to the declared parameter classes before
        // intUnbox reads the first one.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.column((double[][]) object, DefaultTypeTransformation.intUnbox(argumentArray[0]));
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
