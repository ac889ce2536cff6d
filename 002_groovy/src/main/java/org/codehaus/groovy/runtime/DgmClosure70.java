/*
 * Binds a Groovy meta method to ArrayGroovyMethods.contains(long[], Object). The receiver must be
 * a primitive long array, and the single argument goes through as a plain Object. TARGET is
 * resolved once at class initialization and served by getTargetMethodHandle. invoke calls contains
 * directly, while doMethodInvoke coerces the argument array first.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;

import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure70 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = java.lang.invoke.MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "contains", java.lang.invoke.MethodType.methodType(boolean.class, long[].class, java.lang.Object.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure70(java.lang.String name, org.codehaus.groovy.reflection.CachedClass declaringClass, java.lang.Class returnType, java.lang.Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @java.lang.Override
    public java.lang.Object invoke(java.lang.Object object, java.lang.Object[] args) {
        // Nothing is unboxed here: args[0] stays an Object, so comparing it with the long elements
        // is left to contains.
        return ArrayGroovyMethods.contains((long[]) object, args[0]);
    }

    @java.lang.Override
    public final java.lang.Object doMethodInvoke(java.lang.Object object, java.lang.Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.contains((long[]) object, argumentArray[0]);
    }

    @java.lang.Override
    public java.lang.invoke.MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
