/*
 * Adapts DefaultGroovyMethods.asImmutable(Collection) as a meta method whose only input is the
 * receiver. A MethodHandle to that static method is resolved once, when the class loads, and is
 * returned for handle-based call sites. invoke and doMethodInvoke call the method directly.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure640 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "asImmutable", MethodType.methodType(java.util.Collection.class, new Class[] {java.util.Collection.class}));
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    public DgmClosure640(String name, CachedClass declaringClass, Class answer, Class[] parameters) {
        super(name, declaringClass, answer, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.asImmutable((java.util.Collection)object);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argArray) {
        // The coerced array is discarded because the target takes no arguments beyond the
        // receiver.
        coerceArgumentsToClasses(argArray);
        return DefaultGroovyMethods.asImmutable((java.util.Collection)object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without the compiler demanding a checked declaration
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(ex) inside the static
        // initializer.
        throw (T) thrown;
    }
}
