/*
 * Exposes the static ArrayGroovyMethods.flatten for a boolean array receiver as a meta method that
 * takes no further arguments. A handle to the target is resolved once at class load and returned
 * by getTargetMethodHandle. Both invoke and doMethodInvoke cast the receiver and call flatten
 * directly.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure186 extends GeneratedMetaMethod {

    private final static MethodHandle TARGET = ArrayGroovyMethods_flatten_MethodHandle();
    private static MethodHandle ArrayGroovyMethods_flatten_MethodHandle() {
        try {
            // The single parameter type is boolean[]. The lookup needs the List return type to
            // match the target's declared return exactly.
            return MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "flatten", MethodType.methodType(List.class, new Class[]{boolean[].class}));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure186(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        // The receiver is the boolean array itself. A receiver of any other type fails the cast
        // with ClassCastException.
        return ArrayGroovyMethods.flatten((boolean[]) object);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        final Object object2 = ArrayGroovyMethods.flatten((boolean[])object);
        return object2;
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }

}
