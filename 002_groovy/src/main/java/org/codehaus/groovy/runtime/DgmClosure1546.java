/*
 * Binds IOGroovyMethods.leftShift(OutputStream, Object) as a meta method and returns the Writer
 * that the call yields. The receiver is cast to OutputStream, while the single argument in slot 0
 * is passed on as an uncast Object, so the target decides how to handle its type. Exceptions,
 * checked ones included, reach the caller unwrapped through rethrow. TARGET is the matching static
 * handle, resolved once at class initialization.
 */
package org.codehaus.groovy.runtime;

import java.io.OutputStream;
import java.io.Writer;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1546 extends GeneratedMetaMethod {
    public DgmClosure1546(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(final Object object, final Object[] array) {
        try {
            return IOGroovyMethods.leftShift((OutputStream) object, array[0]);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final Object doMethodInvoke(final Object o, Object[] args) {
        try {
            args = coerceArgumentsToClasses(args);
            // Coercion runs before slot 0 is read, so the target sees the coerced value rather
            // than the one supplied.
            return IOGroovyMethods.leftShift((OutputStream) o, args[0]);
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
            // The second parameter is declared as Object, so this handle accepts any argument type
            // without a cast.
            TARGET = MethodHandles.lookup().findStatic(IOGroovyMethods.class, "leftShift", MethodType.methodType(Writer.class, OutputStream.class, Object.class));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
