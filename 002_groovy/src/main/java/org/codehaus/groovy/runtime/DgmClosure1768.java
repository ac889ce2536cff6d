/*
 * Exposes ResourceGroovyMethods.withWriter(File, String, Closure) as a meta-method whose receiver
 * is the File and whose two arguments are the String and Closure. Both invoke paths cast their
 * inputs and call the static method directly. The static initializer resolves a MethodHandle to
 * the same method, which getTargetMethodHandle returns.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1768 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure1768(String s, CachedClass cachedClass, Class clazz, Class[] params) {
        super(s, cachedClass, clazz, params);
    }

    public Object invoke(Object object, Object[] args) {
        try {
            // A receiver that is not a File, or arguments of the wrong types, raise
            // ClassCastException, and fewer than two arguments raise
            // ArrayIndexOutOfBoundsException; any throwable is rethrown unwrapped.
            return ((java.lang.Object) (ResourceGroovyMethods.withWriter(((java.io.File) object), ((java.lang.String) args[0]), ((groovy.lang.Closure) args[1]))));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final Object doMethodInvoke(Object object, Object[] argsArr) {
        try {
            // The coerced array replaces argsArr, so the casts below see the converted values
            // rather than the caller's originals.
            argsArr = coerceArgumentsToClasses(argsArr);
            return ((java.lang.Object) (ResourceGroovyMethods.withWriter(((java.io.File) object), ((java.lang.String) argsArr[0]), ((groovy.lang.Closure) argsArr[1]))));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            // If there is no static withWriter of exactly (File, String, Closure) returning
            // Object, the lookup throws and class initialization fails with it.
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "withWriter", MethodType.methodType(Object.class, File.class, String.class, Closure.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
}
