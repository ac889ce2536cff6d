/*
 * Exposes the static groupBy helper over two Object arrays as a Groovy meta method: the receiver
 * array is the first operand and args[0] the second, called either directly through invoke or
 * doMethodInvoke or through a method handle resolved at class initialization.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method that invokes
 * ArrayGroovyMethods.groupBy(Object[],Object[])
 */
public class DgmClosure253 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "groupBy", MethodType.methodType(Map.class, Object[].class, Object[].class));
        } catch (Throwable e) {
            // Any lookup failure is rethrown unchanged, so a missing or mismatched helper makes
            // class initialization fail.
            throw sneakyThrow(e);
        }
    }

    public DgmClosure253(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // No coercion happens here, so args[0] must already be an Object[] or the cast throws
        // ClassCastException.
        return ArrayGroovyMethods.groupBy((Object[]) object, (Object[]) args[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] args) {
        // The coerced array replaces args before the cast.
        args = coerceArgumentsToClasses(args);
        return ArrayGroovyMethods.groupBy((Object[]) object, (Object[]) args[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
