/*
 * Wraps DefaultGroovyMethods.asChecked(Set, Class) as a generated meta-method. It casts the
 * receiver to Set and the single argument to Class, then returns the Set the helper produces. A
 * method handle to the same static method is resolved once in the static initializer and returned
 * by getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Set;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure636 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "asChecked", MethodType.methodType(Set.class, new Class[]{Set.class, Class.class}));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure636(String str, CachedClass cachedClass, Class cls, Class[] clsArr) {
        super(str, cachedClass, cls, clsArr);
    }

    public Object invoke(Object obj, Object[] objArr) {
        return DefaultGroovyMethods.asChecked((Set) obj, (Class) objArr[0]);
    }

    public final Object doMethodInvoke(Object obj, Object[] objArr) {
        Object[] coerceArgumentsToClasses = coerceArgumentsToClasses(objArr);
        // The Class cast applies to the coerced array's element, not to the original objArr entry.
        return DefaultGroovyMethods.asChecked((Set) obj, (Class) coerceArgumentsToClasses[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
