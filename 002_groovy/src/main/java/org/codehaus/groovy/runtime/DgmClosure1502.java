/*
 * Presents the static base64 decode target as a meta-method whose only input is the string
 * receiver; the argument array supplies nothing to the call. doMethodInvoke still calls
 * coerceArgumentsToClasses, then ignores its result and goes straight to the target. The handle,
 * resolved once, maps a String to a byte array and is returned by getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * A MetaMethod corresponding to method
 * {@link EncodingGroovyMethods#decodeBase64(String)}.
 */
public class DgmClosure1502 extends GeneratedMetaMethod {

    private final static MethodHandle TARGET; 
    static {
        try {
            TARGET = MethodHandles.lookup()
                    .findStatic(EncodingGroovyMethods.class, "decodeBase64",
                            MethodType.methodType(byte[].class, String.class));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public DgmClosure1502(String name, CachedClass declaringClass, Class returnClass, Class[] parameters) {
        super(name, declaringClass, returnClass, parameters);
    }

    public Object invoke(Object object, Object[] args) {
        // A receiver that is not a String fails here with ClassCastException, while a null
        // receiver passes the cast and reaches the target.
        return EncodingGroovyMethods.decodeBase64((String) object);
    }

    public final Object doMethodInvoke(Object object, Object[] args) {
        coerceArgumentsToClasses(args);
        return EncodingGroovyMethods.decodeBase64((String) object);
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
