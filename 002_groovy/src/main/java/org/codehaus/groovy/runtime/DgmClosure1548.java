/*
 * Exposes the static IOGroovyMethods.leftShift(Appendable, Object) as a Groovy meta method,
 * casting the receiver to Appendable and passing the first call argument as the value to append.
 * The target's MethodHandle is resolved once when the class initializes and is shared by all
 * instances. Both call paths rethrow any failure unchanged through sneakyThrow.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1548 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The lookup must match the exact signature, Appendable returned from (Appendable,
            // Object); a mismatch throws during static initialization and the class fails to load.
            TARGET = MethodHandles.lookup().findStatic(IOGroovyMethods.class, "leftShift", MethodType.methodType(Appendable.class, Appendable.class, Object.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1548(final String name, final CachedClass cachedClass, final Class c, final Class[] parameterTypes) {
        super(name, cachedClass, c, parameterTypes);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        try {
            return IOGroovyMethods.leftShift((Appendable)object, args[0]);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final Object doMethodInvoke(final Object object, final Object[] argumentArray) {
        try {
            // Unlike invoke, this path first converts the raw arguments to the declared parameter
            // types before the call.
            final Object[] args = coerceArgumentsToClasses(argumentArray);
            return IOGroovyMethods.leftShift((Appendable)object, args[0]);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        // At each call site T is inferred as an unchecked type, so the compiler asks for no throws
        // clause; writing "throw sneakyThrow(e)" there ends the flow, since nothing is ever
        // returned.
        throw (T) t;
    }
}
