/*
 * Exposes DefaultGroovyMethods.withIndex(Iterator) as a meta method that takes only the Iterator
 * receiver and no call arguments, returning the Iterator the static method produces. A handle
 * resolved at class initialization backs getTargetMethodHandle, and both invoke paths cast the
 * receiver and call the static method directly.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * A DGM <tt>Iterator</tt> meta method for
 * {@link DefaultGroovyMethods#withIndex(java.util.Iterator)}.
 */
public class DgmClosure1463 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(
                    DefaultGroovyMethods.class,
                    "withIndex",
                    MethodType.methodType(java.util.Iterator.class, new Class[] {
                            java.util.Iterator.class }));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

	public DgmClosure1463(final String name,
			final CachedClass cachedClass, final Class theClass,
			final Class[] parameterTypes) {
		super(name, cachedClass, theClass, parameterTypes);
	}

	@Override
	public Object invoke(final Object target, final Object[] arguments) {
        // The arguments array is not read; an Iterable that is not itself an Iterator fails this
        // cast.
        return DefaultGroovyMethods
                .withIndex((Iterator) target);
	}

	@Override
    public final Object doMethodInvoke(final Object target,
            final Object[] arguments) {
        // The returned array is not kept, since the target receives nothing but the receiver.
        coerceArgumentsToClasses(arguments);
        return DefaultGroovyMethods
                .withIndex((Iterator) target);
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
