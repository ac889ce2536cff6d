/*
 * Adapts the static DefaultGroovyMethods.withCollectedValues(Iterator, Map, Function) into a meta
 * method whose receiver is the Iterator and whose two call arguments are the Map and the Function.
 * A method handle is resolved once at class initialization for getTargetMethodHandle. invoke and
 * doMethodInvoke both call the static method directly, and only doMethodInvoke coerces the
 * arguments first.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * A DGM <tt>Iterator</tt> meta method for
 * {@link DefaultGroovyMethods#withCollectedValues(java.util.Iterator, java.util.Map, java.util.function.Function)}.
 */
public class DgmClosure1456 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // findStatic matches return and parameter types exactly, so this Map return type must
            // agree with the target's declaration, or the lookup throws and class initialization
            // fails.
            TARGET = MethodHandles.lookup().findStatic(
                    DefaultGroovyMethods.class,
                    "withCollectedValues",
                    MethodType.methodType(java.util.Map.class, new Class[] {
                            java.util.Iterator.class, java.util.Map.class,
                            java.util.function.Function.class }));
        } catch (Throwable e) {
            // Putting throw before the call tells the compiler this path ends abruptly, which
            // keeps the final TARGET definitely assigned; a lookup exception that is not an Error
            // leaves the static initializer as ExceptionInInitializerError.
            throw sneakyThrow(e);
        }
    }

	public DgmClosure1456(final String name,
			final CachedClass cachedClass, final Class theClass,
			final Class[] parameterTypes) {
		super(name, cachedClass, theClass, parameterTypes);
	}

	@Override
	public Object invoke(final Object target, final Object[] arguments) {
		return DefaultGroovyMethods.withCollectedValues(
				(java.util.Iterator) target,
				(java.util.Map) arguments[0],
				(java.util.function.Function) arguments[1]);
	}

	@Override
    public final Object doMethodInvoke(final Object target,
            final Object[] arguments) {
        final Object[] coercedArguments = coerceArgumentsToClasses(arguments);
		return DefaultGroovyMethods.withCollectedValues(
				(java.util.Iterator) target, (java.util.Map) coercedArguments[0],
                        (java.util.function.Function) coercedArguments[1]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is tested at runtime and the throwable
        // leaves with its own type.
        throw (T) thrown;
    }
}
