/*
 * Exposes DefaultGroovyMethods.withIndex(Iterable, int) as a meta method on an Iterable receiver
 * with one int argument, returning the List the static method produces. The static initializer
 * resolves a handle that getTargetMethodHandle hands out. invoke and doMethodInvoke both cast the
 * receiver, unbox the int and call the static method directly.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

/**
 * A DGM <tt>Iterable</tt> meta method and int parameter for
 * {@link DefaultGroovyMethods#withIndex(java.lang.Iterable, int)}.
 */
public class DgmClosure1466 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(
                    DefaultGroovyMethods.class, "withIndex",
                    MethodType.methodType(java.util.List.class, new Class[] {
                            java.lang.Iterable.class, int.class }));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

	public DgmClosure1466(final String name,
			final CachedClass cachedClass, final Class theClass,
			final Class[] parameterTypes) {
		super(name, cachedClass, theClass, parameterTypes);
	}

	@Override
	public Object invoke(final Object target, final Object[] arguments) {
		// The receiver is cast only to Iterable, so any List or Set qualifies, and arguments[0] is
		// unboxed into the int second parameter.
		return DefaultGroovyMethods.withIndex((java.lang.Iterable) target,
				DefaultTypeTransformation.intUnbox(arguments[0]));
	}

	@Override
	public final Object doMethodInvoke(final Object target,
			final Object[] arguments) {
		// Unboxing reads coercedArguments[0], so the int comes from the coerced value rather than
		// from the raw argument.
		final Object[] coercedArguments = coerceArgumentsToClasses(arguments);
		return DefaultGroovyMethods.withIndex((java.lang.Iterable) target,
				DefaultTypeTransformation.intUnbox(coercedArguments[0]));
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
