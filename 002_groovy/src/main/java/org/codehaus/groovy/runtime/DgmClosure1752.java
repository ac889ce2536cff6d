/*
 * Bridges a call on a File receiver to ResourceGroovyMethods.traverse, which takes an options Map
 * and a Closure, so the runtime can dispatch it as a meta method. invoke casts the incoming
 * arguments as they are, while doMethodInvoke casts the array returned by
 * coerceArgumentsToClasses. Both rethrow any throwable unchanged. A MethodHandle to the same
 * static target is resolved once when the class loads.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1752 extends GeneratedMetaMethod {
    public DgmClosure1752(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    public Object invoke(Object object, Object[] args) {
        try {
            // traverse returns void, so the wrapper reports null as the result of the call.
            ResourceGroovyMethods.traverse((File) object, (Map) args[0], (Closure) args[1]);
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final Object doMethodInvoke(Object object, Object[] args) {
        try {
            Object[] actualArgs = this.coerceArgumentsToClasses(args);
            ResourceGroovyMethods.traverse((File) object, (Map) actualArgs[0], (Closure) actualArgs[1]);
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    private static final MethodHandle TARGET;
    static {
        try {
            // The method type uses void.class to match the target's declared return type, and the
            // resulting handle keeps that void type.
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "traverse", MethodType.methodType(void.class, java.io.File.class, java.util.Map.class, groovy.lang.Closure.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public MethodHandle getTargetMethodHandle() { return TARGET; }
    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
