/*
 * Binds size(Stream) as a meta method. The target returns a primitive long, so both call paths
 * return it boxed as a Long through their Object return type. The handle from the static
 * initializer keeps the primitive long return type for getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.stream.Stream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * A fast meta method for {@link StreamGroovyMethods#size(Stream)}.
 */
public class DgmClosure1795 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // The return type must be long.class exactly; asking for Long or int would not match
            // the method.
            TARGET = MethodHandles.lookup()
                    .findStatic(StreamGroovyMethods.class, "size",
                     MethodType.methodType(long.class, new Class[]{Stream.class})
                    );
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1795(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // A receiver that is not a Stream throws ClassCastException before size is reached.
        return StreamGroovyMethods.size((Stream) object);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        arguments = coerceArgumentsToClasses(arguments);
        return StreamGroovyMethods.size((Stream) object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

}
