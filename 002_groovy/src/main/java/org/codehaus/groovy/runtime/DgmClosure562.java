/*
 * Exposes the static ArrayGroovyMethods.transpose(short[][]) as a meta method. The receiver is the
 * two-dimensional short array, and the call takes no further arguments. invoke casts and calls
 * directly. doMethodInvoke coerces args first and then makes the same call. TARGET is a handle to
 * the same signature, resolved once at class initialization and returned by getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * An optimized GeneratedMetaMethod for transpose(short[][]) of ArrayGroovyMethods.
 */
public class DgmClosure562 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
          // The return and the single parameter are both short[][].
          TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class,"transpose",MethodType.methodType(short[][].class, short[][].class));
        } catch (Throwable e) {
          throw sneakyThrow(e);
        }
    }

    public DgmClosure562(String name, CachedClass cachedClass, Class returnType, Class[] parameterTypes) {
        super(name, cachedClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
         // Only the receiver is passed on, so the contents of args do not affect the result.
         return ArrayGroovyMethods.transpose((short[][])object);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);
        return ArrayGroovyMethods.transpose((short[][])object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so a checked Throwable propagates without
        // being declared.
        throw (T) thrown;
    }
}
