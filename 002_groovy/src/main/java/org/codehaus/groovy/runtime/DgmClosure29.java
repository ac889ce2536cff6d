/*
 * Exposes the static average(int[]) of ArrayGroovyMethods as a meta method. Both invoke and
 * doMethodInvoke call it directly, casting the receiver to int[]. getTargetMethodHandle returns a
 * handle to the same method, looked up once when the class initializes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.math.BigDecimal;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure29 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "average",
                MethodType.methodType(BigDecimal.class, int[].class));
        } catch (Throwable e) {
            // The method always throws, but writing "throw" lets the compiler see that the
            // initializer ends here, so TARGET still counts as definitely assigned.
            throw rethrow(e);
        }
    }

    public DgmClosure29(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        return ArrayGroovyMethods.average((int[]) object);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // average takes only the receiver, so nothing in argumentArray reaches it. A receiver that
        // is not an int[] fails the cast with a ClassCastException.
        coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.average((int[]) object);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Throws any throwable unchecked, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // At the call site T is inferred as an unchecked type, and the cast is erased. Checked
        // throwables therefore escape unwrapped and need no throws clause.
        throw (T) t;
    }
}
