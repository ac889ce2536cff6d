/*
 * Turns IOGroovyMethods.getText(Reader) into a meta method that returns the String produced from
 * the receiver, which is cast to Reader on both invoke paths. No extra arguments are read. TARGET
 * is a handle to the same static method, typed (Reader)String. It is resolved once at class
 * initialization and returned to callers that dispatch through method handles.
 */
package org.codehaus.groovy.runtime;

import java.io.Reader;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1539 extends GeneratedMetaMethod {
    public DgmClosure1539(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(final Object object, final Object[] array) {
        try {
            return IOGroovyMethods.getText((Reader) object);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final Object doMethodInvoke(final Object o, Object[] args) {
        try {
            args = coerceArgumentsToClasses(args);
            return IOGroovyMethods.getText((Reader) o);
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
            TARGET = MethodHandles.lookup().findStatic(IOGroovyMethods.class, "getText", MethodType.methodType(String.class, Reader.class));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the throwable is thrown as itself;
        // the return type exists only so that callers can write throw rethrow(e).
        throw (T) thrown;
    }

}
