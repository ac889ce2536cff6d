/*
 * Exposes the static StreamGroovyMethods.toSet(Stream) as a meta-method whose receiver is the
 * Stream and which takes no other arguments. A method handle to the same target is looked up once
 * when the class initializes and is returned by getTargetMethodHandle, while invoke and
 * doMethodInvoke call the target directly.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Set;
import java.util.stream.Stream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1825 extends GeneratedMetaMethod {
    /**
     * Assigned only in the static block, so every instance shares this one handle.
     */
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup()
                    .findStatic(StreamGroovyMethods.class, "toSet",
                    MethodType.methodType(Set.class, new Class[] { Stream.class }));
        } catch (Throwable th) {
            // Throwing the returned value tells the compiler the block cannot finish normally, so
            // TARGET counts as definitely assigned; a failed lookup makes class initialization
            // fail.
            throw sneakyThrow(th);
        }
    }

    public DgmClosure1825(final String name, final CachedClass declaringClass,
            Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(final Object object, final Object[] arguments) {
        // A receiver that is not a Stream throws ClassCastException; arguments is never read.
        return StreamGroovyMethods.toSet((Stream) object);
    }

    public final Object doMethodInvoke(final Object object, final Object[] arguments) {
        // The target takes only the receiver, so the coerced array that comes back is not used.
        coerceArgumentsToClasses(arguments);
        return StreamGroovyMethods.toSet((java.util.stream.Stream) object);
    }

    public MethodHandle getTargetMethodHandle () {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
