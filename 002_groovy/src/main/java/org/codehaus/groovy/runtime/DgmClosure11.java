/*
 * Exposes the static ArrayGroovyMethods.any(Object[], Predicate) as a generated meta method. The
 * receiver is cast to Object[] and the first argument to Predicate, and both go straight to that
 * method. A MethodHandle for the same target is looked up once, when the class initialises, and
 * getTargetMethodHandle hands it out.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.Predicate;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure11 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // A failed lookup is rethrown unchanged, so class initialisation fails instead of
            // leaving TARGET unset.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "any", MethodType.methodType(boolean.class, new Class<?>[]{Object[].class, Predicate.class}));
        } catch(Throwable e) { throw rethrow$(e); }
    }

    public DgmClosure11(String name, CachedClass cachedClass, Class theCachedClass, Class[] parameterTypes) {
        super(name, cachedClass, theCachedClass, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return ArrayGroovyMethods.any((Object[]) object, (Predicate) arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // This path first passes the raw arguments through coerceArgumentsToClasses, while invoke
        // casts them as they arrive.
        Object[] arguments = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.any((Object[]) object, (Predicate) arguments[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchecked; the RuntimeException return
        // type lets callers write throw rethrow$(e) as a branch that ends.
        throw (T) thrown;
    }
}
