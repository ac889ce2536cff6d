/*
 * Exposes ProcessGroovyMethods.waitForResult(Process, long, TimeUnit) as a meta method whose
 * receiver is a Process. Both invoke and doMethodInvoke cast the receiver, turn the first argument
 * into the timeout as a primitive long and take the second as its unit. They then return the
 * ProcessResult from the target, and doMethodInvoke first runs the arguments through
 * coerceArgumentsToClasses. A MethodHandle to the same static method is resolved once when the
 * class initializes and is handed out by getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.concurrent.TimeUnit;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure1635 extends GeneratedMetaMethod {

    public DgmClosure1635(String name, CachedClass declaringClass, Class ret, Class[] parameters) {
        super(name, declaringClass, ret, parameters);
    }

    public Object invoke(Object object, Object[] args) {
        try {
            // A receiver or unit of the wrong type fails here with ClassCastException, which
            // rethrow passes on unchanged.
            return ProcessGroovyMethods.waitForResult((java.lang.Process) object, DefaultTypeTransformation.longUnbox(args[0]), (java.util.concurrent.TimeUnit) args[1]);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        try {
            Object[] _ca = coerceArgumentsToClasses(argumentArray);
            return ProcessGroovyMethods.waitForResult((java.lang.Process) object, DefaultTypeTransformation.longUnbox(_ca[0]), (java.util.concurrent.TimeUnit) _ca[1]);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    private final static MethodHandle TARGET;
    static {
        try {
            // The lookup type must match the target's signature exactly, return type included. If
            // resolution fails, the exception escapes the static initializer and class
            // initialization fails.
            TARGET = MethodHandles.lookup().findStatic(ProcessGroovyMethods.class, "waitForResult", MethodType.methodType(ProcessResult.class, Process.class, long.class, TimeUnit.class));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    public MethodHandle getTargetMethodHandle() { return TARGET; }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so no throws clause is needed; the
        // method never returns normally.
        throw (T) thrown;
    }
}
