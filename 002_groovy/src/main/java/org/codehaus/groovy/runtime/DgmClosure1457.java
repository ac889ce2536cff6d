/*
 * Exposes DefaultGroovyMethods.withDefault(List, Closure) as a meta method on a List receiver that
 * takes one Closure argument. The handle built at class initialization is what
 * getTargetMethodHandle returns. invoke passes the argument straight through a cast, while
 * doMethodInvoke coerces the arguments first.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * A DGM meta method for
 * {@link DefaultGroovyMethods#withDefault(java.util.List, groovy.lang.Closure)}.
 */
public class DgmClosure1457 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The lookup type names ListWithDefault as the return type; because findStatic
            // requires an exact signature match, widening it to List would make the lookup fail.
            TARGET = MethodHandles.lookup().findStatic(
                    DefaultGroovyMethods.class, "withDefault",
                    MethodType.methodType(groovy.lang.ListWithDefault.class,
                            new Class[] { java.util.List.class,
                                    groovy.lang.Closure.class }));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

	public DgmClosure1457(final String name,
			final CachedClass cachedClass, final Class theClass,
			final Class[] parameterTypes) {
		super(name, cachedClass, theClass, parameterTypes);
	}

	@Override
	public Object invoke(final Object target, final Object[] arguments) {
		// A receiver that is not a List, or an arguments[0] that is not a Closure, fails here with
		// ClassCastException; no conversion is attempted.
		return DefaultGroovyMethods.withDefault((java.util.List) target,
				(groovy.lang.Closure) arguments[0]);
	}

	@Override
	public final Object doMethodInvoke(final Object target,
			final Object[] arguments) {
		final Object[] coercedArguments = coerceArgumentsToClasses(arguments);
		return DefaultGroovyMethods.withDefault((java.util.List) target,
				(groovy.lang.Closure) coercedArguments[0]);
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
