/*
 * Binds a List receiver plus a List and a File argument to the static
 * ProcessGroovyMethods.execute, returning the Process it yields. Both call paths route any
 * Throwable, checked or not, through rethrow so it leaves unchanged. getTargetMethodHandle exposes
 * the same target for handle-based dispatch.
 */
package org.codehaus.groovy.runtime;

import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1613 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ProcessGroovyMethods.class, "execute", MethodType.methodType(Process.class, List.class, List.class, File.class));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public DgmClosure1613(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        try {
            // Arguments are positional, with index 0 cast to List and index 1 to File; fewer than
            // two elements throws ArrayIndexOutOfBoundsException.
            return ProcessGroovyMethods.execute((List)object,(List)arguments[0],(File)arguments[1]);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        try {
            Object[] arguments = coerceArgumentsToClasses(argumentArray);
            return ProcessGroovyMethods.execute((List)object,(List)arguments[0],(File)arguments[1]);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * T is inferred as RuntimeException at each call site, so the unchecked cast lets a checked
     * Throwable escape without being declared or wrapped; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
