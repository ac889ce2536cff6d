/*
 * Lets the runtime call ResourceGroovyMethods.withObjectInputStream on a File receiver with a
 * single Closure argument, returning whatever the target returns. invoke uses args[0] as given.
 * doMethodInvoke first passes args through coerceArgumentsToClasses and uses element 0 of the
 * result. Failures from the target, including checked exceptions, surface unwrapped through
 * sneakyThrow.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1757 extends GeneratedMetaMethod {
    public DgmClosure1757(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    public Object invoke(Object object, Object[] args) {
        try {
            return ResourceGroovyMethods.withObjectInputStream((File) object, (Closure) args[0]);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final Object doMethodInvoke(Object object, Object[] args) {
        try {
            // The coerced array, not the original args, supplies the Closure, so the target sees
            // whatever conversion coerceArgumentsToClasses applied.
            Object[] actualArgs = this.coerceArgumentsToClasses(args);
            return ResourceGroovyMethods.withObjectInputStream((File) object, (Closure) actualArgs[0]);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "withObjectInputStream", MethodType.methodType(Object.class, java.io.File.class, groovy.lang.Closure.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the handle resolved in the static block; all instances of this class share it.
     */
    public MethodHandle getTargetMethodHandle() { return TARGET; }
    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
