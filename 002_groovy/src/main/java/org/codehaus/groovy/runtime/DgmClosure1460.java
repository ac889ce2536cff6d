/*
 * Exposes DefaultGroovyMethods.withDefault(Map, boolean, boolean, Closure) as a meta method whose
 * Map receiver is followed by three call arguments: two flags and a Closure. The handle from the
 * static initializer, typed with primitive boolean parameters, is returned by
 * getTargetMethodHandle. invoke and doMethodInvoke call the static method directly.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

/**
 * A DGM meta method for
 * {@link DefaultGroovyMethods#withDefault(java.util.Map, boolean, boolean, groovy.lang.Closure)}.
 */
public class DgmClosure1460 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // findStatic matches types exactly, so both flag entries must stay boolean.class
            // rather than Boolean.class.
            TARGET = MethodHandles.lookup().findStatic(
                    DefaultGroovyMethods.class,
                    "withDefault",
                    MethodType.methodType(java.util.Map.class, new Class[] {
                            java.util.Map.class, boolean.class, boolean.class,
                            groovy.lang.Closure.class }));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

	public DgmClosure1460(final String name,
			final CachedClass cachedClass, final Class theClass,
			final Class[] parameterTypes) {
		super(name, cachedClass, theClass, parameterTypes);
	}

	@Override
	public Object invoke(final Object target, final Object[] arguments) {
		// The arguments array holds boxed values, so booleanUnbox turns arguments[0] and
		// arguments[1] into the primitive flags, and arguments[2] is cast unchanged to Closure.
		// The receiver fills the first parameter, so argument index n feeds parameter n+1; for
		// example, arguments[2] becomes the fourth parameter.
		return DefaultGroovyMethods.withDefault((java.util.Map) target,
				DefaultTypeTransformation.booleanUnbox(arguments[0]),
				DefaultTypeTransformation.booleanUnbox(arguments[1]),
				(groovy.lang.Closure) arguments[2]);
	}

	@Override
	public final Object doMethodInvoke(final Object target,
			final Object[] arguments) {
		// Coercion runs before unboxing, so the flags are unboxed from the coerced values rather
		// than from the raw ones.
		final Object[] coercedArguments = coerceArgumentsToClasses(arguments);
		return DefaultGroovyMethods.withDefault((java.util.Map) target,
				DefaultTypeTransformation.booleanUnbox(coercedArguments[0]),
				DefaultTypeTransformation.booleanUnbox(coercedArguments[1]),
				(groovy.lang.Closure) coercedArguments[2]);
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
