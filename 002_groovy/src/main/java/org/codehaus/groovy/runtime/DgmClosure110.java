/*
 * Routes the meta method call to ArrayGroovyMethods.each(short[], Consumer), casting the receiver
 * to short[] and the first argument to Consumer. The short[] that each returns becomes the call's
 * result. The matching MethodHandle is resolved once in the static initialiser and returned by
 * getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.Consumer;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure110 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The lookup type must match each's exact signature, including the short[] return
            // type, or findStatic throws and class initialisation fails.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "each", MethodType.methodType(short[].class, new Class<?>[]{short[].class, Consumer.class}));
        } catch(Throwable e) { throw rethrow$(e); }
    }

    public DgmClosure110(String name, CachedClass cachedClass, Class theCachedClass, Class[] parameterTypes) {
        super(name, cachedClass, theCachedClass, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return ArrayGroovyMethods.each((short[]) object, (Consumer) arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Raw arguments go through coerceArgumentsToClasses before the casts, which invoke skips.
        Object[] arguments = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.each((short[]) object, (Consumer) arguments[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast lets any throwable escape without being wrapped or declared.
        throw (T) thrown;
    }
}
