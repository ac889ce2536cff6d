/*
 * Exposes EncodingGroovyMethods.encodeBase64Url(Byte[], boolean) as a metamethod whose receiver is
 * the Byte[] and whose one argument is the flag. A MethodHandle to the target is resolved once
 * when the class initializes. Both invoke and doMethodInvoke call the target directly, and
 * doMethodInvoke coerces the arguments first.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Writable;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

/**
 * Static accessible metamethod for {@code EncodingGroovyMethods.encodeBase64Url(Byte[], boolean)}.
 */
public class DgmClosure1514 extends GeneratedMetaMethod {

    /**
     * Shared by all instances, never reassigned, and returned as is by getTargetMethodHandle.
     */
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(EncodingGroovyMethods.class, "encodeBase64Url", MethodType.methodType(Writable.class, new Class[] {Byte[].class, boolean.class}));
        } catch (Throwable $anon$ex) {
            // Rethrows the lookup failure unchanged, so class initialization fails rather than
            // leaving TARGET unset.
            throw sneakyThrow($anon$ex);
        }
    }

    public DgmClosure1514(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // Assumes the arguments already match. The flag is unboxed through
        // DefaultTypeTransformation rather than cast, and a receiver that is not a Byte[] raises
        // ClassCastException.
        return EncodingGroovyMethods.encodeBase64Url(((Byte[]) object), DefaultTypeTransformation.booleanUnbox(arguments[0]));
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        // Coerces the raw arguments to the declared parameter classes, then makes the same call as
        // invoke on the result.
        Object[] argumentsCoerced = coerceArgumentsToClasses(arguments);
        return EncodingGroovyMethods.encodeBase64Url(((Byte[]) object), DefaultTypeTransformation.booleanUnbox(argumentsCoerced[0]));
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw ((T) t);
    }
}
