/*
 * Binds the static ArrayGroovyMethods.dropWhile(Object[], Predicate) as a meta method. invoke and
 * doMethodInvoke call it directly, casting the receiver to Object[] and the first argument to
 * Predicate. getTargetMethodHandle returns a handle to the same method, resolved once when the
 * class loads.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.Predicate;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure94 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure94(String string, CachedClass cachedClass, Class clazz, Class[] classArray) {
        super(string, cachedClass, clazz, classArray);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return ArrayGroovyMethods.dropWhile((Object[])object, (Predicate)arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Unlike invoke, the raw arguments first go through the inherited coercion step, and only
        // its result is cast.
        Object[] arguments = this.coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.dropWhile((Object[])object, (Predicate)arguments[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            // The method type lists the return type first, so this matches Object[]
            // dropWhile(Object[], Predicate); a missing method or one with different types makes
            // the lookup throw.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "dropWhile", MethodType.methodType(Object[].class, Object[].class, Predicate.class));
        }
        catch (Throwable throwable) {
            throw DgmClosure94.sneakyThrow(throwable);
        }
    }
}
