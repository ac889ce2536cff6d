/*
 * Exposes the static DefaultGroovyMethods.toUpperCase(Character) as a GeneratedMetaMethod,
 * dispatched reflectively through invoke or doMethodInvoke, or through a method handle looked up
 * once during class initialization and shared by all instances.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1399 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // The target returns primitive char from a boxed Character parameter, and the method
            // type must state exactly that.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "toUpperCase", MethodType.methodType(char.class, Character.class));
        } catch (Throwable e) {
            // A failed lookup propagates with its original type and prevents the class from
            // initializing.
            throw rethrowUnchecked(e);
        }
    }

    public DgmClosure1399(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // The receiver must be a Character, or the cast throws; the primitive char result is
        // autoboxed to satisfy the Object return.
        return DefaultGroovyMethods.toUpperCase((Character) object);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        // Only the receiver reaches the target.
        arguments = coerceArgumentsToClasses(arguments);
        return DefaultGroovyMethods.toUpperCase((Character) object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The erased cast rethrows the throwable as it is.
        throw (T) thrown;
    }
}
