/*
 * Exposes DefaultGroovyMethods.chop(Iterator, int[]) as a meta method on Iterator receivers. The
 * static initializer resolves a method handle for that same static method, and
 * getTargetMethodHandle hands it out. invoke casts the receiver and the first argument and calls
 * chop directly. doMethodInvoke makes the same call after coercing the arguments to the parameter
 * classes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure681 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure681(String name, final CachedClass cachedClass, Class returnType, Class[] parameters) {
        super(name, cachedClass, returnType, parameters);
    }

    static {
        try {
            // If the lookup throws, the throwable is rethrown unchanged, so class initialization
            // fails rather than leaving TARGET unassigned.
            TARGET = (MethodHandle) MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "chop",
                    MethodType.methodType(Iterator.class, Iterator.class, int[].class));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public Object invoke(Object object, Object[] objArr) {
        return DefaultGroovyMethods.chop((Iterator) object, (int[]) objArr[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] objArr) {
        objArr = coerceArgumentsToClasses(objArr);
        return DefaultGroovyMethods.chop((Iterator) object, (int[]) objArr[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * The cast to the inferred type parameter lets a checked Throwable escape without a throws
     * clause. The RuntimeException return type lets callers write "throw sneakyThrow(th)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
