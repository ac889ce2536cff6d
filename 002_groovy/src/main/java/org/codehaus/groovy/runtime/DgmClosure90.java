/*
 * Exposes ArrayGroovyMethods.countBy(Object[], Function) as a meta method that returns the Map the
 * target builds. invoke and doMethodInvoke cast the receiver to Object[] and the first argument to
 * Function, then call the target directly. Only doMethodInvoke coerces the arguments first. The
 * static initialiser resolves the handle that getTargetMethodHandle returns.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;
import java.util.function.Function;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure90 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().
                        findStatic(ArrayGroovyMethods.class, "countBy", MethodType.methodType(Map.class, Object[].class, Function.class));
        } catch (Throwable e) {
            // Any lookup failure is rethrown unchecked, so loading this class fails instead of
            // leaving TARGET unset.
            throw sneakyThrow(e);
        }
    }

    public DgmClosure90(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // A primitive array receiver is not an Object[], so this cast rejects it with
        // ClassCastException.
        return ArrayGroovyMethods.countBy((Object[])object, (Function)arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.countBy((Object[])object, (Function)argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
