/*
 * Binds the meta method to DefaultGroovyMethods.leftShift(BlockingQueue, Object). The receiver is
 * cast to BlockingQueue, the first argument is passed as a plain Object without a cast, and the
 * queue that leftShift returns is the result. Its MethodHandle is resolved once, when the class
 * initialises.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.concurrent.BlockingQueue;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1101 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "leftShift", MethodType.methodType(BlockingQueue.class, new Class<?>[]{BlockingQueue.class, Object.class}));
        } catch(Throwable e) { throw rethrow$(e); }
    }

    public DgmClosure1101(String name, CachedClass cachedClass, Class theCachedClass, Class[] parameterTypes) {
        super(name, cachedClass, theCachedClass, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // Both invoke paths catch every Throwable from the call and rethrow it through rethrow$. A
        // checked exception from leftShift therefore leaves unchanged, even though invoke declares
        // none.
        try {
            return DefaultGroovyMethods.leftShift((BlockingQueue) object, arguments[0]);
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        try {
            // Coercion sits inside the try, so anything it throws takes the same rethrow path.
            Object[] arguments = coerceArgumentsToClasses(argumentArray);
            return DefaultGroovyMethods.leftShift((BlockingQueue) object, arguments[0]);
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased generic cast throws the original object itself, with no wrapper exception.
        throw (T) thrown;
    }
}
