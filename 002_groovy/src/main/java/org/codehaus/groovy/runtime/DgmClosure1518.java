/*
 * Exposes EncodingGroovyMethods.md5(CharSequence) as a metamethod that takes no arguments beyond
 * its CharSequence receiver. The target handle is looked up once during class initialization and
 * returned by getTargetMethodHandle. Both invoke and doMethodInvoke call md5 directly.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Static accessible metamethod for {@code EncodingGroovyMethods.md5(CharSequence)}.
 */
public class DgmClosure1518 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(EncodingGroovyMethods.class, "md5", MethodType.methodType(String.class, new Class[] {CharSequence.class}));
        } catch (Throwable $anon$ex) {
            throw sneakyThrow($anon$ex);
        }
    }

    public DgmClosure1518(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // Whatever md5 throws, checked exceptions included, propagates unwrapped through
        // sneakyThrow, since invoke declares no checked exceptions.
        try {
            return EncodingGroovyMethods.md5(((CharSequence) object));
        } catch (Throwable $anon$ex) {
            throw sneakyThrow($anon$ex);
        }
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        try {
            coerceArgumentsToClasses(arguments);
            return EncodingGroovyMethods.md5(((CharSequence) object));
        } catch (Throwable $anon$ex) {
            throw sneakyThrow($anon$ex);
        }
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * T is inferred as RuntimeException at each call site and the cast is erased, so any Throwable
     * is thrown as is. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw ((T) t);
    }
}
