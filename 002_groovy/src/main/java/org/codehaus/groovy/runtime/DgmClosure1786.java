/*
 * Binds getAt(Stream, IntRange) as a meta method, so a range index on a stream reaches
 * StreamGroovyMethods.getAt without reflection. Both paths cast the receiver to Stream and the
 * first argument to IntRange; doMethodInvoke first passes the arguments through
 * coerceArgumentsToClasses. The handle built once in the static initializer is what
 * getTargetMethodHandle returns.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.IntRange;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;
import java.util.stream.Stream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * A fast meta method for {@link StreamGroovyMethods#getAt(Stream, groovy.lang.IntRange)}.
 */
public class DgmClosure1786 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // The method type must match exactly, including the List return type, or findStatic
            // throws.
            TARGET = MethodHandles.lookup()
                    .findStatic(StreamGroovyMethods.class, "getAt",
                            MethodType.methodType(List.class, new Class[]{Stream.class, IntRange.class}));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1786(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // A non-Stream receiver or a non-IntRange argument throws ClassCastException; an empty
        // arguments array fails on index 0.
        return StreamGroovyMethods.getAt((Stream) object, (IntRange) arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        arguments = coerceArgumentsToClasses(arguments);
        return StreamGroovyMethods.getAt((Stream) object, (IntRange) arguments[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

}
