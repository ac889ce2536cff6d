/*
 * Exposes the static ResourceGroovyMethods.eachLine(URL, String, Closure) as a meta method whose
 * receiver is the URL. Both invoke paths call it directly, and TARGET gives handle-based callers
 * the same target.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.net.URL;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1679 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure1679(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * Casts the raw arguments without conversion, so a receiver or argument of the wrong type
     * fails with ClassCastException.
     */
    public Object invoke(Object object, Object[] arguments) {
        try {
            return ResourceGroovyMethods.eachLine((URL) object,
                    (String) (arguments[0]), (Closure) arguments[1]);
        } catch (Throwable e) {
            // A checked exception from eachLine leaves this method as the original throwable,
            // unwrapped.
            throw rethrow(e);
        }
    }

    public final Object doMethodInvoke(Object object, Object[] arguments) {
        try {
            // The arguments are coerced to the declared parameter classes before the casts, unlike
            // in invoke.
            Object[] args = coerceArgumentsToClasses(arguments);
            return ResourceGroovyMethods.eachLine((URL) object,
                    (String) (args[0]), (Closure) args[1]);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    static {
        try {
            // The method type must match eachLine exactly, including its Object return, or
            // findStatic throws and class initialization fails.
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "eachLine", MethodType.methodType(Object.class, URL.class, String.class, Closure.class));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
