/*
 * Adapts the static StringGroovyMethods.findAll(CharSequence, CharSequence, Closure) to the
 * GeneratedMetaMethod contract so that it is called with a CharSequence receiver. The receiver
 * becomes the first parameter, arguments[0] the second and arguments[1] the closure. invoke casts
 * the arguments directly, while doMethodInvoke coerces them first, and getTargetMethodHandle
 * returns a handle resolved once when the class loads.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1867 extends GeneratedMetaMethod {
    /**
     * Resolved in the static initializer against the exact signature List findAll(CharSequence,
     * CharSequence, Closure); if no method matches, class initialization fails.
     */
    private final static MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup()
                                  .findStatic(StringGroovyMethods.class, "findAll",
                                              MethodType.methodType(List.class,
                                                                    new Class[]{CharSequence.class, CharSequence.class, Closure.class}));
        } catch (Throwable t) {
            // sneakyThrow never returns, and the throw keyword here lets the compiler treat TARGET
            // as definitely assigned on every path.
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1867(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        return StringGroovyMethods.findAll((CharSequence) object, (CharSequence) arguments[0], (Closure) arguments[1]);
    }

    public final Object doMethodInvoke(Object object, Object[] argument) {
        // The array is replaced by the coerced one before the casts below, so the casts see the
        // converted values rather than the caller's originals.
        argument = coerceArgumentsToClasses(argument);
        return StringGroovyMethods.findAll((CharSequence) object, (CharSequence) argument[0], (Closure) argument[1]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave without a throws clause or
     * wrapping.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
