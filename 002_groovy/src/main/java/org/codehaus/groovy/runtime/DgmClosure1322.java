/*
 * Exposes DefaultGroovyMethods.take(Map, int) as a Groovy meta method on Map receivers that takes
 * one numeric argument. The target handle is resolved once during class initialization for
 * handle-based call sites. invoke and doMethodInvoke cast the receiver to Map and unbox the first
 * argument to an int before calling the helper directly.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure1322 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(
                    DefaultGroovyMethods.class,
                    "take",
                    MethodType.methodType(java.util.Map.class, java.util.Map.class, int.class)
            );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1322(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // intUnbox turns the first argument, for example an Integer 3, into the primitive 3 that
        // the helper's int parameter needs.
        return DefaultGroovyMethods.take(
            (Map) object,
            DefaultTypeTransformation.intUnbox(arguments[0])
        );
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        // The coerced array replaces arguments before unboxing, so intUnbox sees the converted
        // value rather than the caller's raw argument.
        arguments = coerceArgumentsToClasses(arguments);
        return DefaultGroovyMethods.take(
            (Map) object,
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
