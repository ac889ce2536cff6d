/*
 * Exposes StringGroovyMethods.takeAfter for a GString receiver and a CharSequence argument as a
 * generated meta method that returns a String. The static initializer resolves a MethodHandle to
 * the same overload once. doMethodInvoke coerces the arguments before making the call, and invoke
 * does not.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.GString;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1963 extends GeneratedMetaMethod {
    private final static MethodHandle TARGET;
    static {
        try {
            // The GString receiver type selects this overload of takeAfter, and its String return
            // type has to be named exactly for the lookup to succeed.
            TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "takeAfter", MethodType.methodType(String.class,GString.class,CharSequence.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public DgmClosure1963(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    public Object invoke(Object target, Object[] args) {
        return StringGroovyMethods.takeAfter((GString) target, (CharSequence) args[0]);
    }
    public final Object doMethodInvoke(Object target, Object[] args) {
        args = coerceArgumentsToClasses(args);
        // The target is cast to GString, so this meta method only applies to GString receivers,
        // not to a plain String.
        return StringGroovyMethods.takeAfter((GString) target, (CharSequence) args[0]);
    }
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T { throw (T)throwable; }
}
