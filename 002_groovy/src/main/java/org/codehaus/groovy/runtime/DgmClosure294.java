/*
 * Exposes the static inject(Object[], Object, BiFunction) of ArrayGroovyMethods as a meta method.
 * The receiver is passed as the array, and the two arguments fill the remaining parameters in
 * order. getTargetMethodHandle returns a handle to the same method, resolved once when the class
 * initializes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.BiFunction;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure294 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;
    static {
        try {
            // The MethodType must match inject's declared signature exactly, including the return
            // type. Otherwise findStatic throws, and initialization of this class fails.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "inject",
                MethodType.methodType(Object.class, Object[].class, Object.class, BiFunction.class));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public DgmClosure294(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        // invoke passes args without conversion. args[1] must already be a BiFunction or the cast
        // throws, and fewer than two args raises an ArrayIndexOutOfBoundsException.
        return ArrayGroovyMethods.inject((Object[]) object, args[0], (BiFunction) args[1]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // The arguments go through coerceArgumentsToClasses first, and inject reads from the array
        // it returns.
        Object[] coercedArgumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.inject((Object[]) object, coercedArgumentArray[0], (BiFunction) coercedArgumentArray[1]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Throws any throwable unchecked, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
