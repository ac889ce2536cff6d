/*
 * Exposes the static ArrayGroovyMethods.findResults(Object[], Closure) as a meta method on object
 * arrays, returning the Collection it builds. Both call paths invoke it directly, and TARGET holds
 * a handle of the same signature.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure168 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure168(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    /**
     * No try block is used because this direct call throws no checked exception that invoke would
     * have to declare.
     */
    public Object invoke(Object object, Object[] arguments) {
        return ArrayGroovyMethods.findResults((Object[]) object,
                (Closure) arguments[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] arguments) {
        // Coerces the arguments to the declared parameter classes before the single Closure
        // argument is cast.
        Object[] args = coerceArgumentsToClasses(arguments);
        return ArrayGroovyMethods.findResults((Object[]) object,
                (Closure) args[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    static {
        try {
            // The handle is resolved once, when the class loads, and any lookup failure escapes
            // the static initializer through rethrow.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "findResults", MethodType.methodType(Collection.class, Object[].class, Closure.class));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
