/*
 * Exposes DefaultGroovyMethods.withIndex(Iterator, int) as a meta method on an Iterator receiver
 * that takes one int argument. The static initializer resolves a handle for getTargetMethodHandle.
 * invoke unboxes the raw argument, while doMethodInvoke coerces the arguments before unboxing, and
 * both then call the static method directly.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

/**
 * A DGM <tt>Iterator</tt> meta method and int parameter for
 * {@link DefaultGroovyMethods#withIndex(java.util.Iterator, int)}.
 */
public class DgmClosure1464 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The second parameter is primitive int, matching the intUnbox calls below; findStatic
            // fails if this type and the target's declared one differ.
            TARGET = MethodHandles.lookup().findStatic(
                    DefaultGroovyMethods.class,
                    "withIndex",
                    MethodType.methodType(java.util.Iterator.class, new Class[] {
                            java.util.Iterator.class, int.class }));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

	public DgmClosure1464(final String name,
			final CachedClass cachedClass, final Class theClass,
			final Class[] parameterTypes) {
		super(name, cachedClass, theClass, parameterTypes);
	}

	@Override
	public Object invoke(final Object target, final Object[] arguments) {
        // intUnbox converts the boxed arguments[0] into the primitive int that fills the target's
        // second parameter, right after the receiver.
        return DefaultGroovyMethods.withIndex(
                (Iterator) target,
                DefaultTypeTransformation.intUnbox(arguments[0]));
	}

	@Override
    public final Object doMethodInvoke(final Object target,
            final Object[] arguments) {
        final Object[] coercedArguments = coerceArgumentsToClasses(arguments);
        return DefaultGroovyMethods.withIndex(
                (Iterator) target,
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
