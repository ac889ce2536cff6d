/*
 * Exposes DefaultGroovyMethods.withMethodClosure(Object, MethodClosure) as a meta method whose
 * receiver may be any Object and whose single call argument is a MethodClosure. The handle
 * resolved at class initialization is returned by getTargetMethodHandle, while invoke and
 * doMethodInvoke call the static method directly.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * A DGM meta method for
 * {@link DefaultGroovyMethods#withMethodClosure(Object, MethodClosure)}.
 */
public class DgmClosure1468 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(
                    DefaultGroovyMethods.class,
                    "withMethodClosure",
                    MethodType.methodType(java.lang.Object.class, new Class[] {
                            java.lang.Object.class, MethodClosure.class }));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

	public DgmClosure1468(final String name,
			final CachedClass cachedClass, final Class theClass,
			final Class[] parameterTypes) {
		super(name, cachedClass, theClass, parameterTypes);
	}

	@Override
	public Object invoke(final Object target, final Object[] arguments) {
		// The receiver needs no cast because the first parameter is Object, so it reaches the
		// target as passed; only arguments[0] is cast to MethodClosure.
		return DefaultGroovyMethods.withMethodClosure(target,
				(MethodClosure) arguments[0]);
	}

	@Override
	public final Object doMethodInvoke(final Object target,
			final Object[] arguments) {
		// Coercion and indexing happen in one expression, and element 0 of the coerced array is
		// cast to MethodClosure.
		return DefaultGroovyMethods.withMethodClosure(target,
				(MethodClosure) coerceArgumentsToClasses(arguments)[0]);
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
