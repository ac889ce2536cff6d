/*
 * Adapts a call on a URL receiver to the static ResourceGroovyMethods.splitEachLine, which takes a
 * Pattern, a String and a Closure, so the runtime can dispatch it as a meta method. invoke casts
 * the raw arguments directly, while doMethodInvoke first runs them through
 * coerceArgumentsToClasses. Both rethrow any throwable unchanged through sneakyThrow. A
 * MethodHandle to the same target is resolved once when the class initializes and is returned by
 * getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.net.URL;
import java.util.regex.Pattern;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1745 extends GeneratedMetaMethod {
    public DgmClosure1745(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    public Object invoke(Object object, Object[] args) {
        try {
            // Arguments are cast by position, so a receiver that is not a URL, or arguments in the
            // wrong order, fail with ClassCastException before the target runs.
            return ResourceGroovyMethods.splitEachLine((URL) object, (Pattern) args[0], (String) args[1], (Closure) args[2]);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final Object doMethodInvoke(Object object, Object[] args) {
        try {
            Object[] actualArgs = this.coerceArgumentsToClasses(args);
            return ResourceGroovyMethods.splitEachLine((URL) object, (Pattern) actualArgs[0], (String) actualArgs[1], (Closure) actualArgs[2]);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "splitEachLine", MethodType.methodType(Object.class, java.net.URL.class, java.util.regex.Pattern.class, String.class, groovy.lang.Closure.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public MethodHandle getTargetMethodHandle() { return TARGET; }
    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
