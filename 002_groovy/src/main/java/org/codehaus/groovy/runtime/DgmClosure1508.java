/*
 * Adapts the base64 encode target for boxed Byte arrays to the meta-method calls, using only the
 * receiver and returning the target's Writable. doMethodInvoke runs coerceArgumentsToClasses and
 * discards its result before calling the target. The handle is resolved once against the boxed
 * array type.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Writable;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * A MetaMethod corresponding to method
 * {@link EncodingGroovyMethods#encodeBase64(Byte[])}.
 */
public class DgmClosure1508 extends GeneratedMetaMethod {

    private final static MethodHandle TARGET; 
    static {
        try {
            // findStatic needs the boxed Byte[] parameter and the Writable return exactly as
            // declared, or class initialization fails.
            TARGET = MethodHandles.lookup()
                    .findStatic(EncodingGroovyMethods.class, "encodeBase64",
                            MethodType.methodType(Writable.class, Byte[].class));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public DgmClosure1508(String name, CachedClass declaringClass, Class returnClass, Class[] parameters) {
        super(name, declaringClass, returnClass, parameters);
    }

    public Object invoke(Object object, Object[] args) {
        // The receiver is cast to Byte[], not byte[], so a primitive byte array fails this cast
        // with ClassCastException.
        return EncodingGroovyMethods.encodeBase64((Byte[]) object);
    }

    public final Object doMethodInvoke(Object object, Object[] args) {
        coerceArgumentsToClasses(args);
        return EncodingGroovyMethods.encodeBase64((Byte[]) object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable unchanged, bypassing checked-exception rules.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
