/*
 * Wraps the four-argument IOGroovyMethods.filterLine(InputStream, Writer, String, Closure) as a
 * meta method. The receiver is cast to InputStream, and array slots 0, 1 and 2 are cast to Writer,
 * String and Closure, in that order. Because the target is void, both invoke paths return null.
 * The static TARGET handle is looked up once for callers that dispatch through method handles.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.InputStream;
import java.io.Writer;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1535 extends GeneratedMetaMethod {
    public DgmClosure1535(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(final Object object, final Object[] array) {
        try {
            IOGroovyMethods.filterLine((InputStream) object, (Writer) array[0], (String) array[1], (Closure) array[2]);
            return null;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final Object doMethodInvoke(final Object o, Object[] args) {
        try {
            // Coercion comes before the casts, so slot 1 can hold a value that the inherited
            // conversion turns into the String the cast needs.
            args = coerceArgumentsToClasses(args);
            IOGroovyMethods.filterLine((InputStream) o, (Writer) args[0], (String) args[1], (Closure) args[2]);
            return null;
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
            // findStatic needs the exact signature, void return included. If no such method
            // exists, the lookup fails and the rethrown exception aborts class initialization,
            // which leaves this class unusable for the rest of the run.
            TARGET = MethodHandles.lookup().findStatic(IOGroovyMethods.class, "filterLine", MethodType.methodType(void.class, InputStream.class, Writer.class, String.class, Closure.class));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
