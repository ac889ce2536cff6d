/*
 * Adapts the static DefaultGroovyMethods.newInstance(Class) helper into a meta-method whose
 * receiver is the Class to instantiate. Both invoke and doMethodInvoke cast the receiver and call
 * the helper directly. TARGET exposes that same target as a MethodHandle, resolved once when the
 * class is initialised.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1150 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;
    static {
        try {
            // Lookup failures are checked exceptions. sneakyThrow rethrows them unchanged, and the
            // surrounding throw lets the compiler see that the final TARGET is definitely
            // assigned.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "newInstance",
                        MethodType.methodType(Object.class, new Class[] { Class.class }));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public DgmClosure1150(final String name, final CachedClass clazz, final Class declaringClass, final Class[] paramTypes) {
        super (name, clazz, declaringClass, paramTypes);
    }

    public Object invoke(final Object object, final Object[] args) {
        return DefaultGroovyMethods.newInstance((Class)object);
    }

    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);
        // Only the receiver is passed, because the target's single parameter is the Class itself.
        return DefaultGroovyMethods.newInstance((Class)object);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
