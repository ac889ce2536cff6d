/*
 * Exposes the static getAt(byte[], ObjectRange) helper as a meta method whose receiver is a byte
 * array and whose one argument is a range, with a List as the result. A method handle to the
 * helper is looked up once, during class initialization, and getTargetMethodHandle serves it. Both
 * invoke paths call the helper directly, and only doMethodInvoke coerces the arguments before
 * casting them.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.ObjectRange;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * <p>Generated meta method for {@link ArrayGroovyMethods#getAt(byte[], ObjectRange)}.</p>
 *
 * @see ArrayGroovyMethods#getAt(byte[], ObjectRange)
 */
public class DgmClosure197 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "getAt", MethodType.methodType(List.class, byte[].class, ObjectRange.class));
        } catch (Throwable t) {
            // sneakyThrow always throws, so this throw is never reached. It only tells the
            // compiler that the block ends here, so a failed lookup aborts class initialization.
            throw sneakyThrow(t);
        }
    }

    public DgmClosure197(String name, CachedClass cachedClass, Class returnType, Class[] parameterTypes) {
        super(name, cachedClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        return ArrayGroovyMethods.getAt((byte[]) object, (ObjectRange) args[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.getAt((byte[]) object, (ObjectRange) argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
