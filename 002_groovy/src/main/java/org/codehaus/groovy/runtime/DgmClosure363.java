/*
 * Exposes the static ArrayGroovyMethods.min(Object[], Comparator) as a meta-method whose receiver
 * is the array and whose single argument is the comparator. A handle to the same method is looked
 * up once in the static block and returned by getTargetMethodHandle, so callers that use the
 * handle and callers that use the invoke methods reach one target.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure363 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "min", MethodType.methodType(Object.class, Object[].class, java.util.Comparator.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure363(String name, org.codehaus.groovy.reflection.CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] otherArgs) {
        return ArrayGroovyMethods.min((Object[]) object, (java.util.Comparator) otherArgs[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argc) {
        Object[] arr = coerceArgumentsToClasses(argc);
        return ArrayGroovyMethods.min((Object[]) object, (java.util.Comparator) arr[0]);
    }

    @Override
    public java.lang.invoke.MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * The cast to the type variable T is unchecked, so any Throwable, checked or not, propagates
     * undeclared; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
