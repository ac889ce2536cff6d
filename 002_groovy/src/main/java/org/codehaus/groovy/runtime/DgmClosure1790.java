/*
 * Binds plus(Stream, Collection) as a meta method. invoke casts the receiver and the first
 * argument directly. doMethodInvoke first swaps in the array returned by coerceArgumentsToClasses,
 * so argument conversion happens only on that path. The handle resolved in the static initializer,
 * with its Stream return type, is what getTargetMethodHandle returns.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;
import java.util.stream.Stream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * A fast meta method for {@link StreamGroovyMethods#plus(Stream, Collection)}.
 */
public class DgmClosure1790 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup()
                    .findStatic(StreamGroovyMethods.class, "plus",
                            MethodType.methodType(Stream.class, new Class[]{Stream.class, Collection.class})
                    );
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1790(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return StreamGroovyMethods.plus((Stream) object, (Collection) arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        // The coerced array replaces the caller's, so the cast below sees the converted first
        // argument.
        arguments = coerceArgumentsToClasses(arguments);
        return StreamGroovyMethods.plus((Stream) object, (Collection) arguments[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * This always throws; declaring a return value lets the static initializer write throw, so the
     * compiler treats TARGET as assigned on every path that completes.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

}
