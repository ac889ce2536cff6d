/*
 * Wraps ArrayGroovyMethods.collectEntries(Object[], Function, Function) as a meta method, taking
 * the receiver array plus two Function arguments in order. The static block resolves a handle to
 * that three-parameter signature once per class, and getTargetMethodHandle returns it. Both invoke
 * paths call the static method directly, with doMethodInvoke coercing the arguments first.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;
import java.util.function.Function;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method delegating to ArrayGroovyMethods.collectEntries(Object[], Function, Function).
 */
public class DgmClosure55 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
             // The MethodType must match the target exactly, with a Map return and (Object[],
             // Function, Function) parameters; any mismatch makes findStatic throw, which
             // sneakyThrow rethrows.
             TARGET =
                 MethodHandles.lookup().findStatic(
                     ArrayGroovyMethods.class,
                     "collectEntries",
                     MethodType.methodType(
                        Map.class,
                        new Class[] {java.lang.Object[].class, Function.class, Function.class}
                     )
                 );
        } catch(Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    public DgmClosure55(String name, CachedClass declaringClass, Class clazz, Class[] parameters) {
        super(name, declaringClass, clazz, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // Arguments are read by position, index 0 being the first Function and index 1 the second;
        // fewer than two elements throws ArrayIndexOutOfBoundsException.
        return ArrayGroovyMethods.collectEntries((java.lang.Object[]) object, (Function) arguments[0], (Function) arguments[1]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        java.lang.Object[] arguments = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.collectEntries((java.lang.Object[]) object, (Function) arguments[0], (Function) arguments[1]);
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
