/*
 * Makes IOGroovyMethods.getBytes(InputStream) callable as a meta method that takes nothing beyond
 * the receiver, and hands back the byte array it produces. Both invoke paths cast the receiver to
 * InputStream, and the call reads no further arguments. TARGET points at the same static method
 * and is resolved once, during class initialization.
 */
package org.codehaus.groovy.runtime;

import java.io.InputStream;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1536 extends GeneratedMetaMethod {
    public DgmClosure1536(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(final Object object, final Object[] array) {
        try {
            // Whatever the read throws, checked exceptions included, reaches the caller unwrapped
            // through rethrow.
            return IOGroovyMethods.getBytes((InputStream) object);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final Object doMethodInvoke(final Object o, Object[] args) {
        try {
            args = coerceArgumentsToClasses(args);
            return IOGroovyMethods.getBytes((InputStream) o);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static final MethodHandle TARGET;
    static {
        try {
            // The method type pairs the byte[] return with the single InputStream parameter; a
            // mismatch on either would make the lookup fail.
            TARGET = MethodHandles.lookup().findStatic(IOGroovyMethods.class, "getBytes", MethodType.methodType(byte[].class, InputStream.class));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
