/*
 * Wraps the static takeBefore(CharSequence, CharSequence) helper as a meta method, so the receiver
 * becomes the helper's first argument and the single call argument becomes its second. The method
 * handle is resolved once, when the class is initialized, and getTargetMethodHandle returns it.
 * invoke and doMethodInvoke call the helper directly rather than through the handle. Only
 * doMethodInvoke coerces the arguments first; invoke just casts them.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * <p>Generated meta method for {@link StringGroovyMethods#takeBefore(CharSequence, CharSequence)}.</p>
 *
 * @see StringGroovyMethods#takeBefore(CharSequence, CharSequence)
 */
public class DgmClosure1965 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // The method type must match the helper's exact signature, a CharSequence result and
            // two CharSequence parameters, or the lookup throws and class initialization fails.
            TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "takeBefore", MethodType.methodType(CharSequence.class, CharSequence.class, CharSequence.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1965(String name, CachedClass cachedClass, Class returnType, Class[] parameterTypes) {
        super(name, cachedClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        return StringGroovyMethods.takeBefore((CharSequence) object, (CharSequence) args[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Coercion runs before the cast so that the argument is converted toward the declared
        // parameter class, a step invoke skips.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return StringGroovyMethods.takeBefore((CharSequence) object, (CharSequence) argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
