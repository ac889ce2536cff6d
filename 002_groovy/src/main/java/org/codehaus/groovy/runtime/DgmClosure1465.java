/*
 * Exposes DefaultGroovyMethods.withIndex(Iterable) as a meta method on an Iterable receiver with
 * no call arguments, returning the List the static method produces. A handle resolved at class
 * initialization backs getTargetMethodHandle, and both invoke paths cast the receiver and call the
 * static method directly.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * A DGM <tt>Iterable</tt> meta method for
 * {@link DefaultGroovyMethods#withIndex(java.lang.Iterable)}.
 */
public class DgmClosure1465 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // This overload returns List, unlike the Iterator overload, so the lookup type names
            // List.class; the match must be exact.
            TARGET = MethodHandles.lookup().findStatic(
                    DefaultGroovyMethods.class, "withIndex",
                    MethodType.methodType(java.util.List.class, new Class[] {
                            java.lang.Iterable.class }));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

	public DgmClosure1465(final String name,
			final CachedClass cachedClass, final Class theClass,
			final Class[] parameterTypes) {
		super(name, cachedClass, theClass, parameterTypes);
	}

	@Override
	public Object invoke(final Object target, final Object[] arguments) {
		return DefaultGroovyMethods.withIndex((java.lang.Iterable) target);
	}

	@Override
	public final Object doMethodInvoke(final Object target,
			final Object[] arguments) {
		// Its result is not used because the target takes no parameter beyond the receiver.
		coerceArgumentsToClasses(arguments);
		return DefaultGroovyMethods.withIndex((java.lang.Iterable) target);
	}

	@Override
	public MethodHandle getTargetMethodHandle() {
		return TARGET;
	}

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
