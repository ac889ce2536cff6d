/*
 * Exposes ArrayGroovyMethods.collectMany(Object[], Function) as a meta method that returns the
 * List the static method produces. invoke casts the receiver and args[0] as given, while
 * doMethodInvoke coerces the argument array first. A MethodHandle for the same target is resolved
 * once in the static initializer and returned by getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;
import java.util.function.Function;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * An optimized method wrapper for the ArrayGroovyMethods.collectMany method.
 */
public class DgmClosure60 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // findStatic needs the exact signature, (Object[], Function) returning List; a
            // mismatch makes it throw NoSuchMethodException.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "collectMany", MethodType.methodType(List.class, new Class[] {Object[].class, Function.class}));
        } catch (Throwable e) {
            // sneakyThrow rethrows the checked exception unchanged, and because that exception is
            // not an Error and escapes a static initializer, the JVM wraps it in
            // ExceptionInInitializerError.
            throw sneakyThrow(e);
        }
    }
    public DgmClosure60(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        return ArrayGroovyMethods.collectMany((Object[]) object,
            (Function) args[0]);
    }
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.collectMany((Object[]) object,
            (Function) argumentArray[0]);
    }
    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T { throw (T) ex; }
}
