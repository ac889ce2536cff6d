/*
 * Exposes ArrayGroovyMethods.every(long[], Closure) as a meta method on a long[] receiver with one
 * Closure argument, returning the primitive boolean result boxed as an Object. The method handle
 * resolved in the static initializer serves getTargetMethodHandle. invoke and doMethodInvoke call
 * the static method directly, the latter after coercing its arguments.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * A DGM meta method for
 * {@link ArrayGroovyMethods#every(long[], Closure)}.
 */
public class DgmClosure146 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(
                    ArrayGroovyMethods.class, "every",
                    MethodType.methodType(boolean.class, new Class[] {
                            long[].class, Closure.class }));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

	public DgmClosure146(final String name,
			final CachedClass cachedClass, final Class theClass,
			final Class[] parameterTypes) {
		super(name, cachedClass, theClass, parameterTypes);
	}

	@Override
	public Object invoke(final Object target, final Object[] arguments) {
		// The receiver must already be a long[], so a Long[] or any other array type fails the
		// cast; the boolean result is autoboxed to fit the Object return.
		return ArrayGroovyMethods.every((long[]) target,
				(Closure) arguments[0]);
	}

	@Override
	public final Object doMethodInvoke(final Object target,
			final Object[] arguments) {
		final Object[] coercedArguments = coerceArgumentsToClasses(arguments);
		return ArrayGroovyMethods.every((long[]) target,
				(Closure) coercedArguments[0]);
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
