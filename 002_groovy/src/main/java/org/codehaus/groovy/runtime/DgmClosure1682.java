/*
 * Wraps the static ResourceGroovyMethods.eachObject(File, Closure), which returns nothing, as a
 * meta method on File. Each invoke path runs the call and then returns null, so callers still
 * receive an Object. TARGET is typed with a void return to match.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1682 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure1682(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] arguments) {
        try {
            ResourceGroovyMethods.eachObject((File) object,
                    (Closure) arguments[0]);
            // Null is returned because eachObject yields no value.
            return null;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final Object doMethodInvoke(Object object, Object[] arguments) {
        try {
            // Coercion runs inside the try, so a failure while coercing is also rethrown
            // unchanged.
            Object[] args = coerceArgumentsToClasses(arguments);
            ResourceGroovyMethods.eachObject((File) object,
                    (Closure) args[0]);
            return null;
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
            // The void.class return type has to match eachObject's declaration, or findStatic
            // fails and class loading fails with it.
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "eachObject", MethodType.methodType(void.class, File.class, Closure.class));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
