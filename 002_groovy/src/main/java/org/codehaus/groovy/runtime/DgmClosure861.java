/*
 * Adapts the no-argument findAll on a Collection into a Groovy meta method whose only input is the
 * receiver. The class holds one method handle for that target, resolved when the class loads. Both
 * invocation paths cast the receiver to Collection and call findAll directly.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Generated meta method for {@link DefaultGroovyMethods#findAll(Collection)}.
 */
public class DgmClosure861 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "findAll",
                    MethodType.methodType(Collection.class, Collection.class));
        } catch (Throwable e) {
            // Because rethrow declares a RuntimeException return, it can be written as a throw, so
            // the compiler sees TARGET assigned on every path.
            throw rethrow(e);
        }
    }

    public DgmClosure861(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // Any entries in args are ignored, since the target takes only the receiver.
        return DefaultGroovyMethods.findAll((Collection) object);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.findAll((Collection) object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows the given throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
