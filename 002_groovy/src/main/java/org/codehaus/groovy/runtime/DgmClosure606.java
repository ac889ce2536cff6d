/*
 * Exposes DefaultGroovyMethods.and(Number, Number) as a meta method that returns the Number the
 * target computes. Unlike the plain pattern, doMethodInvoke converts its one argument through that
 * parameter's CachedClass, and isValidMethod is overridden to test only that parameter. A
 * MethodHandle for the static method is resolved once and returned by getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * An optimized method wrapper for the DefaultGroovyMethods.and method.
 */
public class DgmClosure606 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "and", MethodType.methodType(Number.class, new Class[] {Number.class, Number.class}));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public DgmClosure606(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.and((Number) object,
            (Number) args[0]);
    }
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Only the single parameter is coerced, through its CachedClass, instead of passing the
        // whole array to coerceArgumentsToClasses.
        return DefaultGroovyMethods.and((Number) object,
            (Number) getParameterTypes()[0].coerceArgument(argumentArray[0]));
    }
    public boolean isValidMethod(Class[] args) {
        // A null type array counts as valid; otherwise only args[0] is tested for assignability
        // against the parameter's CachedClass.
        return args == null || getParameterTypes()[0].isAssignableFrom(args[0]);
    }
    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T { throw (T) ex; }
}
