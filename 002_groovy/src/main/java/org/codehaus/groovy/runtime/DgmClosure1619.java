/*
 * Binds a Process receiver and a byte array to ProcessGroovyMethods.leftShift, returning the
 * OutputStream it yields. Direct calls go through invoke or the coercing doMethodInvoke, and
 * handle-based callers use the cached TARGET. Every failure is rethrown unchanged.
 */
package org.codehaus.groovy.runtime;

import java.io.OutputStream;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1619 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // The lookup resolves leftShift(Process, byte[]) returning OutputStream; if that
            // method is absent or inaccessible, class initialization fails via rethrow.
            TARGET = MethodHandles.lookup().findStatic(ProcessGroovyMethods.class, "leftShift", MethodType.methodType(OutputStream.class, Process.class, byte[].class));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The metadata passes unchanged to the superclass constructor, and this class adds no instance
     * state.
     */
    public DgmClosure1619(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        try {
            return ProcessGroovyMethods.leftShift((Process)object,(byte[])arguments[0]);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        try {
            Object[] arguments = coerceArgumentsToClasses(argumentArray);
            return ProcessGroovyMethods.leftShift((Process)object,(byte[])arguments[0]);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
