/*
 * Wraps the static StringGroovyMethods.endsWithAny, with a CharSequence receiver and a
 * CharSequence array, as a meta method whose handle is looked up once per class load. invoke calls
 * the target directly, and doMethodInvoke first passes its arguments through
 * coerceArgumentsToClasses.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1856 extends GeneratedMetaMethod {

    private final static MethodHandle TARGET = StringGroovyMethods_endsWithAny_MethodHandle();
    private static MethodHandle StringGroovyMethods_endsWithAny_MethodHandle() {
        try {
            // The method type must match the target exactly, including the primitive boolean
            // return, or findStatic throws.
            return MethodHandles.lookup().findStatic(StringGroovyMethods.class, "endsWithAny", MethodType.methodType(boolean.class, new Class[]{CharSequence.class, CharSequence[].class}));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1856(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        // The suffix array arrives whole as the single element at index 0, not spread across the
        // arguments. The boolean result comes back boxed.
        return StringGroovyMethods.endsWithAny((CharSequence) object, (CharSequence[]) arguments[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        final Object object2 = StringGroovyMethods.endsWithAny((CharSequence) object, (CharSequence[]) argumentArray[0]);
        return object2;
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * Rethrows any Throwable without wrapping it, so the lookup's checked exceptions escape
     * without a throws clause. The RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }

}
