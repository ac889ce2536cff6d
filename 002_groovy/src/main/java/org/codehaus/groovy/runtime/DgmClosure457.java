/*
 * Connects the static ArrayGroovyMethods.sort(Object[], IntRange, boolean, Closure) to the meta
 * method calls, with the receiver as the array and three call arguments following. invoke passes
 * the arguments through as given. doMethodInvoke coerces them first and cannot be overridden. A
 * MethodHandle to the same overload is resolved in the static block and kept in one shared final
 * field.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;
import groovy.lang.IntRange;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure457 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // The method type must match the four-parameter overload exactly, or the lookup throws
            // and class loading fails.
            TARGET = MethodHandles.lookup().findStatic(
                ArrayGroovyMethods.class,
                "sort",
                MethodType.methodType(
                 Object[].class,
                     Object[].class, IntRange.class, boolean.class, Closure.class)
            );
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public DgmClosure457(String name, CachedClass cachedClass, Class declaringClass, Class[] parameterTypes){
        super(name, cachedClass, declaringClass, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args){
        // The boolean sits in the middle at args[1], so args {range, false, cl} calls sort(array,
        // range, false, cl). args[1] is unboxed and the other two are cast.
        return ArrayGroovyMethods.sort((Object[])object, (IntRange) args[0], DefaultTypeTransformation.booleanUnbox(args[1]), (Closure) args[2]);
    }

    @Override
    public final Object doMethodInvoke(Object object,Object[] argument){
        // Coercion happens before the casts, so the casts see the coerced values.
        argument = coerceArgumentsToClasses(argument);
        return ArrayGroovyMethods.sort((Object[])object, (IntRange) argument[0], DefaultTypeTransformation.booleanUnbox(argument[1]), (Closure) argument[2]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * The cast to T is erased, which lets checked exceptions pass without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
