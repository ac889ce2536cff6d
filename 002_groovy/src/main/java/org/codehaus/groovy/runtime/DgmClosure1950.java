/*
 * Exposes StringGroovyMethods.splitEachLine, taking a CharSequence receiver, a Pattern and a
 * Closure, as a generated meta method. The static initializer resolves a MethodHandle to that same
 * method once, when the class is initialized, and getTargetMethodHandle hands it out. invoke casts
 * the arguments directly, while doMethodInvoke coerces them first.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.regex.Pattern;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1950 extends GeneratedMetaMethod {
    private final static MethodHandle TARGET;
    static {
        try {
            // MethodType lists the return type first and then the parameter types, and findStatic
            // fails unless this matches the static method's declared signature exactly.
            TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "splitEachLine", MethodType.methodType(Object.class,CharSequence.class,Pattern.class,Closure.class));
        } catch (Throwable e) {
            // Rethrowing here makes class initialization fail, and the throw statement lets the
            // compiler accept that TARGET is assigned on every path that completes.
            throw sneakyThrow(e);
        }
    }
    public DgmClosure1950(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    public Object invoke(Object target, Object[] args) {
        return StringGroovyMethods.splitEachLine((CharSequence) target, (Pattern) args[0], (Closure) args[1]);
    }
    public final Object doMethodInvoke(Object target, Object[] args) {
        // Coercion adjusts arguments toward the declared parameter classes before the casts,
        // whereas invoke's direct casts throw ClassCastException on a mismatched argument.
        args = coerceArgumentsToClasses(args);
        return StringGroovyMethods.splitEachLine((CharSequence) target, (Pattern) args[0], (Closure) args[1]);
    }
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T { throw (T)throwable; }
}
