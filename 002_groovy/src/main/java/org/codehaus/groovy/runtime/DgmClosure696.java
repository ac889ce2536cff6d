/*
 * Binds a Groovy meta method to the static DefaultGroovyMethods.collate(Iterable, int, int,
 * boolean). The receiver is cast to Iterable and the three arguments are unboxed in order. TARGET
 * is resolved once, when the class initializes. invoke calls collate directly, doMethodInvoke
 * first passes its arguments through the inherited coerceArgumentsToClasses, and
 * getTargetMethodHandle hands out the shared handle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;

import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure696 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The method type must match the return and parameter types exactly, or the lookup
            // throws and the class fails to initialize.
            TARGET = java.lang.invoke.MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "collate", java.lang.invoke.MethodType.methodType(java.util.List.class, java.lang.Iterable.class, int.class, int.class, boolean.class));
        } catch (Throwable t) {
            // The throw keyword tells the compiler the block ends abruptly here, so TARGET counts
            // as definitely assigned.
            throw sneakyThrow(t);
        }
    }

    public DgmClosure696(java.lang.String name, org.codehaus.groovy.reflection.CachedClass declaringClass, java.lang.Class returnType, java.lang.Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @java.lang.Override
    public java.lang.Object invoke(java.lang.Object object, java.lang.Object[] args) {
        // Arguments are read by position, so args {3, 1, true} become int 3, int 1 and boolean
        // true. An array with fewer than three elements throws ArrayIndexOutOfBoundsException.
        return DefaultGroovyMethods.collate((java.lang.Iterable) object, DefaultTypeTransformation.intUnbox (args[0]), DefaultTypeTransformation.intUnbox (args[1]), DefaultTypeTransformation.booleanUnbox (args[2]));
    }

    @java.lang.Override
    public final java.lang.Object doMethodInvoke(java.lang.Object object, java.lang.Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.collate((java.lang.Iterable) object, DefaultTypeTransformation.intUnbox (argumentArray[0]), DefaultTypeTransformation.intUnbox (argumentArray[1]), DefaultTypeTransformation.booleanUnbox (argumentArray[2]));
    }

    @java.lang.Override
    public java.lang.invoke.MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is erased, so no check happens and t is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) t;
    }
}
