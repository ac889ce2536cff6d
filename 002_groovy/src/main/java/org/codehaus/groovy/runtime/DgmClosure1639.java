/*
 * Exposes ProcessGroovyMethods.withWriter(Process, Charset, Closure) as a meta method on Process,
 * taking the charset first and the closure second. invoke casts the raw arguments, doMethodInvoke
 * casts them after coerceArgumentsToClasses, and both return null for the void target. TARGET
 * holds a MethodHandle to the same static method, looked up once when the class initializes and
 * exposed through getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.nio.charset.Charset;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1639 extends GeneratedMetaMethod {

    public DgmClosure1639(String name, CachedClass declaringClass, Class ret, Class[] parameters) {
        super(name, declaringClass, ret, parameters);
    }

    public Object invoke(Object object, Object[] args) {
        // Nothing is caught here, so a failed cast or an exception from the target propagates to
        // the caller as it is. Passing the closure before the charset would fail the first cast.
        ProcessGroovyMethods.withWriter((java.lang.Process) object, (java.nio.charset.Charset) args[0], (groovy.lang.Closure) args[1]);
        return null;
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] _ca = coerceArgumentsToClasses(argumentArray);
        ProcessGroovyMethods.withWriter((java.lang.Process) object, (java.nio.charset.Charset) _ca[0], (groovy.lang.Closure) _ca[1]);
        return null;
    }
    private final static MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ProcessGroovyMethods.class, "withWriter", MethodType.methodType(void.class, Process.class, Charset.class, Closure.class));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    public MethodHandle getTargetMethodHandle() { return TARGET; }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
