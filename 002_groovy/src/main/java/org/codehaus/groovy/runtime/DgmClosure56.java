/*
 * Exposes the static ArrayGroovyMethods.collectEntries(Object[], Map, Function, Function) as a
 * meta method. The receiver is the array, and args[0], args[1] and args[2] supply the Map and the
 * two Functions, in that order. Both invoke paths call the static method directly, and
 * doMethodInvoke first coerces args. TARGET holds a handle to the same signature, resolved once
 * when the class initializes, for callers that use getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;
import java.util.function.Function;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * An optimized GeneratedMetaMethod for collectEntries(Object[],Map,Function,Function) of ArrayGroovyMethods.
 */
public class DgmClosure56 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
          // The MethodType lists the return type first: Map, then the four parameter types in
          // declaration order.
          TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class,"collectEntries",MethodType.methodType(Map.class, Object[].class,Map.class,Function.class,Function.class));
        } catch (Throwable e) {
          // sneakyThrow's declared RuntimeException return lets this be written as a throw, so
          // every path either assigns TARGET or ends.
          throw sneakyThrow(e);
        }
    }

    public DgmClosure56(String name, CachedClass cachedClass, Class returnType, Class[] parameterTypes) {
        super(name, cachedClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
         // args must hold at least three elements; a shorter array throws
         // ArrayIndexOutOfBoundsException before the call.
         return ArrayGroovyMethods.collectEntries((Object[])object, (Map)args[0], (Function)args[1], (Function)args[2]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] args) {
        // Coercion replaces args before the casts below, so they apply to the coerced values.
        args = coerceArgumentsToClasses(args);
        return ArrayGroovyMethods.collectEntries((Object[])object, (Map)args[0], (Function)args[1], (Function)args[2]);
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
