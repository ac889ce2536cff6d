/*
 * Binds Groovy calls of takeRight on a List to the static DefaultGroovyMethods.takeRight(List,
 * int). A method handle to it is found once during class initialization and served by
 * getTargetMethodHandle. Both invocation paths cast the receiver to List and unbox the first
 * argument to an int; they differ only in that doMethodInvoke coerces the arguments first.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure1326 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // The lookup type must match the helper exactly: a List return, a List receiver and a
            // primitive int count, which matches the intUnbox conversion done on both call paths.
            TARGET = MethodHandles.lookup().findStatic(
                    DefaultGroovyMethods.class,
                    "takeRight",
                    MethodType.methodType(java.util.List.class, java.util.List.class, int.class)
            );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1326(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return DefaultGroovyMethods.takeRight(
            (List) object,
            DefaultTypeTransformation.intUnbox(arguments[0])
        );
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        arguments = coerceArgumentsToClasses(arguments);
        return DefaultGroovyMethods.takeRight(
            (List) object,
            DefaultTypeTransformation.intUnbox(arguments[0])
        );
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
