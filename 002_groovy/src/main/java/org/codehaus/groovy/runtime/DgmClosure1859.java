/*
 * Adapts the static StringGroovyMethods.expand, with a CharSequence receiver and an int, as a meta
 * method. Its handle is resolved once at class load. Both invocation paths unbox the single
 * argument to a primitive int before the direct call, and doMethodInvoke coerces the arguments
 * first.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure1859 extends GeneratedMetaMethod {

    private final static MethodHandle TARGET = StringGroovyMethods_expand_MethodHandle();
    private static MethodHandle StringGroovyMethods_expand_MethodHandle() {
        try {
            // The method type names int.class, not Integer.class, because the target's second
            // parameter is primitive.
            return MethodHandles.lookup().findStatic(StringGroovyMethods.class, "expand", MethodType.methodType(String.class, new Class[]{CharSequence.class, int.class}));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1859(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        // The target takes a primitive int, so DefaultTypeTransformation.intUnbox turns the boxed
        // argument at index 0 into one before the call.
        return StringGroovyMethods.expand((CharSequence) object, DefaultTypeTransformation.intUnbox(arguments[0]));
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // Unboxing runs on the coerced array, so it sees whatever coerceArgumentsToClasses
        // produced.
        final Object object2 = StringGroovyMethods.expand((CharSequence) object, DefaultTypeTransformation.intUnbox(argumentArray[0]));
        return object2;
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }

}
