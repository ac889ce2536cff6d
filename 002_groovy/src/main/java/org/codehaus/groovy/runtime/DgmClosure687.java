/*
 * Exposes DefaultGroovyMethods.clamp(Comparable, Range) as a meta method on Comparable receivers,
 * with the Range as its only argument. TARGET holds a handle to that static method. It is resolved
 * once when the class initializes and returned by getTargetMethodHandle. invoke and doMethodInvoke
 * make the direct call instead, the latter after coercing the arguments.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Range;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure687 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure687(String name, final CachedClass cachedClass, Class returnType, Class[] parameters) {
        super(name, cachedClass, returnType, parameters);
    }

    static {
        try {
            // The method type must match clamp's declared signature exactly, including the
            // Comparable return type. Otherwise findStatic throws and class initialization fails
            // with it.
            TARGET = (MethodHandle) MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "clamp",
                    MethodType.methodType(Comparable.class, Comparable.class, Range.class));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public Object invoke(Object object, Object[] objArr) {
        return DefaultGroovyMethods.clamp((Comparable) object, (Range) objArr[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] objArr) {
        objArr = coerceArgumentsToClasses(objArr);
        return DefaultGroovyMethods.clamp((Comparable) object, (Range) objArr[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * This rethrows the lookup failure as is; the generic cast avoids declaring a checked
     * exception.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
