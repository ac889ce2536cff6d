/*
 * Exposes the static DefaultGroovyMethods.count(Map, Number, Closure) as a GeneratedMetaMethod.
 * invoke and doMethodInvoke cast the receiver and the two arguments and call count directly. A
 * MethodHandle resolved once, when the class loads, is returned by getTargetMethodHandle for
 * handle-based dispatch.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;

import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure776 extends GeneratedMetaMethod {
    public DgmClosure776 (String name, org.codehaus.groovy.reflection.CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] arguments) {
        return DefaultGroovyMethods.count((Map) object, (Number) arguments[0], (Closure) arguments[1]);
    }

    public final Object doMethodInvoke(Object object, Object[] arguments) {
        // Coercion is applied before the casts. invoke skips it, so its arguments must already be
        // a Number and a Closure, or the casts throw ClassCastException.
        arguments = coerceArgumentsToClasses(arguments);
        return DefaultGroovyMethods.count((Map) object, (Number) arguments[0], (Closure) arguments[1]);
    }

    public MethodHandle getTargetMethodHandle(){
        return TARGET;
    }

    private final static MethodHandle TARGET;

    static {
        try {
            // The lookup type must match count's declared signature exactly: it returns Number and
            // takes Map, Number and Closure. A mismatch throws here, and sneakyThrow then makes
            // initialization of this class fail.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "count", MethodType.methodType(Number.class, new Class[] { Map.class, Number.class, Closure.class } ));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
