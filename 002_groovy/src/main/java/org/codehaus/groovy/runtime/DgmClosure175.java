/*
 * Wraps ArrayGroovyMethods.first so it can be dispatched on an Object[] receiver as a meta method,
 * either directly through invoke or through doMethodInvoke. A MethodHandle to the same static
 * method is cached for callers of getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure175 extends GeneratedMetaMethod {
    public DgmClosure175(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    public Object invoke(Object object, Object[] args) {
        // There is no try block here, so any unchecked exception from first propagates as is. A
        // primitive array such as int[] is not an Object[] and fails this cast.
        return ArrayGroovyMethods.first((Object[]) object);
    }

    public final Object doMethodInvoke(Object object, Object[] args) {
        this.coerceArgumentsToClasses(args);
        return ArrayGroovyMethods.first((Object[]) object);
    }
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "first", MethodType.methodType(Object.class, java.lang.Object[].class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public MethodHandle getTargetMethodHandle() { return TARGET; }
    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
