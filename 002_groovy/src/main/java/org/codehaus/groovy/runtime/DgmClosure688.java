/*
 * Exposes the three-argument DefaultGroovyMethods.clamp as a meta method. The receiver is the
 * value to clamp, and objArr holds two further Comparable arguments, passed in order. It follows
 * the pattern of its sibling wrappers: a handle resolved at class initialization, a direct
 * uncoerced call in invoke, and a coerced call in doMethodInvoke.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure688 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure688(String name, final CachedClass cachedClass, Class returnType, Class[] parameters) {
        super(name, cachedClass, returnType, parameters);
    }

    static {
        try {
            TARGET = (MethodHandle) MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "clamp",
                    MethodType.methodType(Comparable.class, Comparable.class, Comparable.class, Comparable.class));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * invoke skips coercion, so objArr must already hold two Comparable values. A wrong type fails
     * with ClassCastException, and a shorter array fails with ArrayIndexOutOfBoundsException.
     */
    public Object invoke(Object object, Object[] objArr) {
        return DefaultGroovyMethods.clamp((Comparable) object, (Comparable) objArr[0], (Comparable) objArr[1]);
    }

    public final Object doMethodInvoke(Object object, Object[] objArr) {
        objArr = coerceArgumentsToClasses(objArr);
        return DefaultGroovyMethods.clamp((Comparable) object, (Comparable) objArr[0], (Comparable) objArr[1]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * This rethrows any Throwable without wrapping it, using an unchecked generic cast.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
