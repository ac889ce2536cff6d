/*
 * Exposes ArrayGroovyMethods.find(Object[], Closure) as a metamethod with the Object[] as receiver
 * and the Closure as its one argument, returning whatever find returns. The MethodHandle to find
 * is resolved once in the static block and shared through getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Static accessible metamethod for {@code ArrayGroovyMethods.find(Object[], Closure)}.
 */
public class DgmClosure152 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "find", MethodType.methodType(Object.class, new Class[] {Object[].class, Closure.class}));
        } catch (Throwable $anon$ex) {
            throw sneakyThrow($anon$ex);
        }
    }

    public DgmClosure152(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // Expects arguments[0] to be a Closure already. Any other type raises ClassCastException,
        // and an empty arguments array raises ArrayIndexOutOfBoundsException.
        return ArrayGroovyMethods.find(((Object[]) object), ((Closure) arguments[0]));
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        // Reads the array returned by coerceArgumentsToClasses, not the raw arguments.
        Object[] argumentsCoerced = coerceArgumentsToClasses(arguments);
        return ArrayGroovyMethods.find(((Object[]) object), ((Closure) argumentsCoerced[0]));
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw ((T) t);
    }
}
