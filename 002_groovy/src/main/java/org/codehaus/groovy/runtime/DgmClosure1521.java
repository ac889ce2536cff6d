/*
 * Exposes IOGroovyMethods.eachByte(InputStream, Closure) as a metamethod with the stream as
 * receiver and the Closure as its one argument. The handle is resolved once in the static block
 * with a void return type. Because eachByte returns nothing, both invoke paths return null after
 * the call. Both also rethrow any failure from eachByte unwrapped through sneakyThrow.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.InputStream;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Static accessible metamethod for {@code IOGroovyMethods.eachByte(InputStream, Closure)}.
 */
public class DgmClosure1521 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(IOGroovyMethods.class, "eachByte", MethodType.methodType(void.class, new Class[] {InputStream.class, Closure.class}));
        } catch (Throwable $anon$ex) {
            throw sneakyThrow($anon$ex);
        }
    }

    public DgmClosure1521(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        try {
            IOGroovyMethods.eachByte(((InputStream) object), ((Closure) arguments[0]));
            // eachByte has no result, so a successful call yields null to the caller.
            return null;
        } catch (Throwable $anon$ex) {
            throw sneakyThrow($anon$ex);
        }
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        try {
            // Coercion happens inside the try, so a failure while coercing is rethrown the same
            // way as one from eachByte.
            Object[] argumentsCoerced = coerceArgumentsToClasses(arguments);
            IOGroovyMethods.eachByte(((InputStream) object), ((Closure) argumentsCoerced[0]));
            return null;
        } catch (Throwable $anon$ex) {
            throw sneakyThrow($anon$ex);
        }
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw ((T) t);
    }
}
