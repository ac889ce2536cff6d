/*
 * Makes StringGroovyMethods.getAt(CharSequence, int) callable as a GeneratedMetaMethod and returns
 * the CharSequence it produces for the receiver and one index argument. Because the target takes a
 * primitive int, both invoke and doMethodInvoke unbox arguments[0] with
 * DefaultTypeTransformation.intUnbox, and doMethodInvoke coerces the array first. The static
 * initializer resolves the matching MethodHandle once for getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure1877 extends GeneratedMetaMethod {
    private final static MethodHandle TARGET;

    static {
        try {
            // The exact lookup succeeds only because int.class, not Integer.class, matches the
            // target's primitive parameter.
            TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "getAt", MethodType.methodType(
                    CharSequence.class, new Class[]{ CharSequence.class, int.class }));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1877(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        // The index arrives boxed in the Object array and is converted to int here; for example,
        // an Integer 2 becomes the int 2 passed as the index.
        return StringGroovyMethods.getAt((CharSequence) object, DefaultTypeTransformation.intUnbox(arguments[0]));
    }

    public final Object doMethodInvoke(Object object, Object[] argument) {
        // The coerced array replaces the original before unboxing, so intUnbox sees the converted
        // value.
        argument = coerceArgumentsToClasses(argument);
        return StringGroovyMethods.getAt((CharSequence) object, DefaultTypeTransformation.intUnbox(argument[0]));
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * Casting to the inferred T lets the static initializer rethrow checked exceptions without
     * declaring them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
