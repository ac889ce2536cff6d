/*
 * Wires findAll(Set, Predicate) into Groovy's meta-method dispatch, with the receiver as the Set
 * and the first argument as the Predicate. The call is reached through invoke, through
 * doMethodInvoke after argument coercion, or through a MethodHandle looked up once at class load.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Set;
import java.util.function.Predicate;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure874 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure874(String name, CachedClass cachedClass, Class returnType, Class[] parameterTypes) {
        super(name, cachedClass, returnType, parameterTypes);
    }

    /**
     * args[0] is cast without coercion, so it must already be a Predicate; any other type raises
     * ClassCastException.
     */
    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.findAll((Set)object, (Predicate)args[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // The cast below reads the array returned by coercion, not the raw argumentArray, so it
        // sees converted values.
        Object[] arguments = this.coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.findAll((Set)object, (Predicate)arguments[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "findAll", MethodType.methodType(Set.class, Set.class, Predicate.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
