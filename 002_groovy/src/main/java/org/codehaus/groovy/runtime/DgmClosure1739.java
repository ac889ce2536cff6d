package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.regex.Pattern;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1739 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The lookup type must match the target exactly, including the Object return type; a
            // mismatch fails class initialization.
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "splitEachLine", MethodType.methodType(Object.class, File.class, Pattern.class, Closure.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1739(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        try {
            return ResourceGroovyMethods.splitEachLine((File) object, (Pattern) args[0], (Closure) args[1]);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final Object doMethodInvoke(final Object object, final Object[] argumentArray) {
        try {
            Object[] argsToCoerce = argumentArray;
            // Both arguments are taken from the coerced array, so it must hold at least two
            // entries.
            argsToCoerce = coerceArgumentsToClasses(argsToCoerce);
            return ResourceGroovyMethods.splitEachLine((File) object, (Pattern) argsToCoerce[0], (Closure) argsToCoerce[1]);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
