/*
 * Exposes the static ArrayGroovyMethods.collect(Object[], Collection, Function) as a meta method,
 * so the receiver array comes first, followed by a target collection and a function. Both invoke
 * paths return whatever Collection the target gives back. The shared TARGET handle is resolved
 * once at class load with a Collection return type. getTargetMethodHandle offers that handle as a
 * second way to reach the same method.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;
import java.util.function.Function;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure46 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // If the exact (Object[], Collection, Function) signature is not found, the static
            // block fails through rethrow.
            TARGET = MethodHandles.lookup().findStatic(
                ArrayGroovyMethods.class,
                "collect",
                MethodType.methodType(
                 Collection.class,
                     Object[].class, Collection.class, Function.class)
            );
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public DgmClosure46(String name, CachedClass cachedClass, Class declaringClass, Class[] parameterTypes){
        super(name, cachedClass, declaringClass, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args){
        // args {list, fn} becomes collect(array, list, fn). Both arguments are cast without
        // conversion, so a non-Function second argument throws ClassCastException.
        return ArrayGroovyMethods.collect((Object[])object, (Collection) args[0], (Function) args[1]);
    }

    @Override
    public final Object doMethodInvoke(Object object,Object[] argument){
        // The coerced array replaces argument, and then the same casts run.
        argument = coerceArgumentsToClasses(argument);
        return ArrayGroovyMethods.collect((Object[])object, (Collection) argument[0], (Function) argument[1]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * The unchecked generic cast lets a checked exception leave the static block unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
