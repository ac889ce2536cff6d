/*
 * Adapts a static tail over a char[] receiver into a meta method that takes no further arguments.
 * invoke and doMethodInvoke cast the receiver and call tail directly. getTargetMethodHandle
 * returns TARGET, which is resolved once when the class loads.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure492 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure492(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return ArrayGroovyMethods.tail((char[])object);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        this.coerceArgumentsToClasses(arguments);
        return ArrayGroovyMethods.tail((char[])object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The unchecked cast erases to Throwable, so the original exception, checked or not,
        // propagates unchanged.
        throw (T)throwable;
    }

    static {
        try {
            // The lookup uses the exact type char[](char[]). A mismatch throws during
            // initialization and is rethrown unchanged on the next line.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "tail", MethodType.methodType(char[].class, new Class[]{char[].class}));
        } catch (Throwable throwable) {
            throw DgmClosure492.rethrow(throwable);
        }
    }
}
