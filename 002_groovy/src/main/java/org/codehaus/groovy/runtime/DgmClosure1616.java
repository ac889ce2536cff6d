/*
 * Binds a Process receiver with no further arguments to the static ProcessGroovyMethods.getOut,
 * returning the OutputStream it yields, both directly and through a cached MethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.io.OutputStream;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1616 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // MethodType lists the return type first, OutputStream, then the single Process
            // parameter.
            TARGET = MethodHandles.lookup().findStatic(ProcessGroovyMethods.class, "getOut", MethodType.methodType(OutputStream.class, Process.class));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public DgmClosure1616(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        // There is no try block here, so the cast throws ClassCastException straight to the caller
        // if the receiver is not a Process.
        return ProcessGroovyMethods.getOut((Process)object);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        coerceArgumentsToClasses(argumentArray);
        return ProcessGroovyMethods.getOut((Process)object);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * In this class it is called only from the static initializer.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
