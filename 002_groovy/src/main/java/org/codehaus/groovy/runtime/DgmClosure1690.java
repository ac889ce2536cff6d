/*
 * Routes calls to the four-argument static filterLine(URL, Writer, String, Closure) of
 * ResourceGroovyMethods. The URL is the receiver, and args supplies the Writer, the String and the
 * Closure in that order. The target returns nothing, so both invoke paths return null after the
 * call. doMethodInvoke coerces the arguments first, while invoke casts them as given, and any
 * throwable from the call is rethrown unchanged.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.Writer;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.net.URL;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1690 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // Void.TYPE stands for a void return, which gives the handle the type (URL, Writer,
            // String, Closure)void.
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "filterLine", MethodType.methodType(Void.TYPE, URL.class, Writer.class, String.class, Closure.class));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public DgmClosure1690(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        try {
            // Position matters: args[0] must be a Writer, args[1] a String and args[2] a Closure,
            // or the cast throws ClassCastException; an array with fewer than three elements gives
            // ArrayIndexOutOfBoundsException.
            ResourceGroovyMethods.filterLine((URL) object, (Writer) args[0], (String) args[1], (Closure) args[2]);
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] args) {
        try {
            Object[] args2 = coerceArgumentsToClasses(args);
            ResourceGroovyMethods.filterLine((URL) object, (Writer) args2[0], (String) args2[1], (Closure) args2[2]);
            // null serves as the Object result for a void target.
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
