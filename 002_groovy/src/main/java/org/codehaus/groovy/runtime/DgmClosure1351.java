/*
 * Exposes DefaultGroovyMethods.toImmutableSet(Iterable) as a generated meta method that takes no
 * arguments and uses the receiver as the iterable. Its method handle is resolved once during class
 * initialization and returned by getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Set;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1351 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure1351(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return DefaultGroovyMethods.toImmutableSet((Iterable) object);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // The coerced array is not used, since the target takes only the receiver.
        coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.toImmutableSet((Iterable) object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    static {
        try {
            MethodHandle lookupMethodHandle = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "toImmutableSet", MethodType.methodType(Set.class, Iterable.class));
            TARGET = lookupMethodHandle;
        } catch (Throwable th) {
            // sneakyThrow rethrows the lookup failure unchanged; the throw keyword only lets the
            // compiler see that the block ends here without assigning TARGET.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
