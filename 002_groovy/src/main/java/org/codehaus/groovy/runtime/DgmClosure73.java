/*
 * Exposes ArrayGroovyMethods.contains for a boolean[] receiver and a single Object argument as a
 * GeneratedMetaMethod. It calls the method directly from invoke, after argument coercion from
 * doMethodInvoke, or through a static method handle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure73 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure73(String string, CachedClass cachedClass, Class clazz, Class[] classArray) {
        super(string, cachedClass, clazz, classArray);
    }

    public Object invoke(Object object, Object[] objectArray) {
        return ArrayGroovyMethods.contains((boolean[])object, objectArray[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] objectArray) {
        Object[] objectArray2 = this.coerceArgumentsToClasses(objectArray);
        return ArrayGroovyMethods.contains((boolean[])object, objectArray2[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * Rethrows any Throwable as unchecked by way of generic type inference. The RuntimeException
     * return type only lets callers write throw, so the compiler sees the initializer end there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        try {
            // Boolean.TYPE is primitive boolean, so the handle returns a boolean, while invoke
            // boxes the result to Object.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "contains", MethodType.methodType(Boolean.TYPE, (Class)boolean[].class, (Class)Object.class));
        } catch (Throwable throwable) {
            throw DgmClosure73.sneakyThrow(throwable);
        }
    }
}
