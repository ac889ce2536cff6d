/*
 * Exposes the static ArrayGroovyMethods.equals(short[], short[]) as a meta method: the receiver is
 * the first array and the single argument is the second. Both invoke paths box the boolean result,
 * and doMethodInvoke coerces its arguments first. getTargetMethodHandle returns a handle to the
 * same method, found once at class initialization.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure136 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "equals", MethodType.methodType(boolean.class, short[].class, short[].class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure136(String name, CachedClass clazz, Class returnType, Class[] parameters) {
        super(name, clazz, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // Boolean.valueOf boxes the primitive result because invoke must return an Object.
        return Boolean.valueOf(ArrayGroovyMethods.equals((short[]) object, (short[]) args[0]));
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return Boolean.valueOf(ArrayGroovyMethods.equals((short[]) object, (short[]) argumentArray[0]));
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings({"unchecked"})
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
