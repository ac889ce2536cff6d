/*
 * Adapts ResourceGroovyMethods.eachByte to a meta method on File receivers whose two arguments are
 * an int and a Closure. invoke passes the raw arguments, while doMethodInvoke coerces them first.
 * A method handle of type void(File, int, Closure) is resolved once at class initialization.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure1663 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // Void.TYPE and Integer.TYPE stand for primitive void and int in the lookup signature.
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "eachByte", MethodType.methodType(Void.TYPE, File.class, Integer.TYPE, Closure.class));
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public DgmClosure1663(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object target, Object[] args) {
        try {
            // intUnbox converts the boxed first argument to the primitive int the target expects.
            // The second argument must already be a Closure.
            ResourceGroovyMethods.eachByte((File) target, DefaultTypeTransformation.intUnbox(args[0]), (Closure) args[1]);
            // The target returns void, so null is the meta method's result.
            return null;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public final Object doMethodInvoke(Object target, Object[] args) {
        try {
            Object[] newArgs = coerceArgumentsToClasses(args);
            ResourceGroovyMethods.eachByte((File) target, DefaultTypeTransformation.intUnbox(newArgs[0]), (Closure) newArgs[1]);
            return null;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }
}
