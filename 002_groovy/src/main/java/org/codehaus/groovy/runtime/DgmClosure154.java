/*
 * Presents ArrayGroovyMethods.findAll(Object[]) as a meta method on object arrays and returns the
 * List it produces. The receiver is cast to Object[] on both paths, and no other arguments are
 * read. Neither invoke path has a try block, so exceptions from the cast or the call propagate
 * directly.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure154 extends GeneratedMetaMethod {
    public DgmClosure154(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(final Object object, final Object[] array) {
        // A primitive array such as int[] is not an Object[], so it fails this cast with a
        // ClassCastException.
        return ArrayGroovyMethods.findAll((Object[]) object);
    }

    public final Object doMethodInvoke(final Object o, Object[] args) {
        args = coerceArgumentsToClasses(args);
        return ArrayGroovyMethods.findAll((Object[]) o);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static final MethodHandle TARGET;
    static {
        try {
            // The lookup is typed (Object[])List, matching the receiver cast used by both invoke
            // paths.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "findAll", MethodType.methodType(List.class, Object[].class));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
