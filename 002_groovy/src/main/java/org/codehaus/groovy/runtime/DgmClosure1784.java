/*
 * Binds the Groovy extension method getAt(Stream, int) as a meta method. invoke and doMethodInvoke
 * call StreamGroovyMethods.getAt directly, casting the receiver to Stream and turning the first
 * argument into a primitive int, so a value such as Integer 2 arrives as 2. The static initializer
 * resolves the same target once as a MethodHandle for getTargetMethodHandle, so both paths must
 * name the same signature.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.stream.Stream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

/**
 * A fast meta method for {@link StreamGroovyMethods#getAt(Stream, int)}.
 */
public class DgmClosure1784 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // findStatic needs an exact match, including the Object return type; if no such static
            // method exists, the reflective exception escapes class initialization.
            TARGET = MethodHandles.lookup()
                    .findStatic(StreamGroovyMethods.class, "getAt",
                            MethodType.methodType(Object.class, new Class[]{Stream.class, int.class}));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1784(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return StreamGroovyMethods.getAt((Stream) object, DefaultTypeTransformation.intUnbox(arguments[0]));
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        arguments = coerceArgumentsToClasses(arguments);
        return StreamGroovyMethods.getAt((Stream) object, DefaultTypeTransformation.intUnbox(arguments[0]));
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * Because of generic erasure, a checked Throwable is rethrown without a throws clause; the
     * RuntimeException return type only exists so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

}
