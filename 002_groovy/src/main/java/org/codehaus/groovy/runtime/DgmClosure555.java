/*
 * Exposes the static ArrayGroovyMethods.toUnique(Object[], Comparator) as a meta method, where the
 * receiver is the array and args[0] is the comparator. invoke and doMethodInvoke both call the
 * static method directly, and doMethodInvoke first passes args through coerceArgumentsToClasses.
 * TARGET is a handle to the same method, resolved once at class initialization and returned by
 * getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Comparator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * An optimized GeneratedMetaMethod for toUnique(Object[],Comparator) of ArrayGroovyMethods.
 */
public class DgmClosure555 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
          // findStatic needs the exact type: an Object[] result taking Object[] and Comparator,
          // otherwise the lookup throws.
          TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class,"toUnique",MethodType.methodType(Object[].class, Object[].class,Comparator.class));
        } catch (Throwable e) {
          // Any lookup failure escapes the static initializer, so the class fails to initialize.
          throw sneakyThrow(e);
        }
    }

    public DgmClosure555(String name, CachedClass cachedClass, Class returnType, Class[] parameterTypes) {
        super(name, cachedClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
         // A receiver that is not an Object[], or a non-Comparator in args[0], fails the cast with
         // ClassCastException.
         return ArrayGroovyMethods.toUnique((Object[])object, (Comparator)args[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);
        return ArrayGroovyMethods.toUnique((Object[])object, (Comparator) args[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
