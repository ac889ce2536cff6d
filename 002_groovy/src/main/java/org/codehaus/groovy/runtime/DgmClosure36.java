/*
 * Exposes the static ArrayGroovyMethods.chop(int[], int[]) as a meta-method with an int[] receiver
 * and one int[] argument. The static block looks up a handle to that same method once, when the
 * class loads, and getTargetMethodHandle returns it. invoke casts its arguments as given, while
 * doMethodInvoke first passes them through coerceArgumentsToClasses.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure36 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "chop", MethodType.methodType(java.util.List.class, int[].class, int[].class));
        } catch (Throwable t) {
            // Rethrows the lookup's checked exception without wrapping it; writing throw lets the
            // compiler see that the block either assigns TARGET or exits.
            throw sneakyThrow(t);
        }
    }

    public DgmClosure36(String name, org.codehaus.groovy.reflection.CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] otherArgs) {
        return ArrayGroovyMethods.chop((int[]) object, (int[]) otherArgs[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argc) {
        Object[] arr = coerceArgumentsToClasses(argc);
        return ArrayGroovyMethods.chop((int[]) object, (int[]) arr[0]);
    }

    @Override
    public java.lang.invoke.MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
