/*
 * Binds the static ArrayGroovyMethods.sort(Object[], IntRange, Closure) as a meta method, with the
 * receiver passed as the array and the two call arguments after it. Both invoke paths call the
 * method directly. The class-wide handle, looked up once during class initialization, points at
 * the same overload for callers that prefer a MethodHandle.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;
import groovy.lang.IntRange;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure456 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // The lookup needs this exact signature. A failure is rethrown unchanged, and class
            // initialization then fails.
            TARGET = MethodHandles.lookup().findStatic(
                ArrayGroovyMethods.class,
                "sort",
                MethodType.methodType(
                 Object[].class,
                     Object[].class, IntRange.class, Closure.class)
            );
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public DgmClosure456(String name, CachedClass cachedClass, Class declaringClass, Class[] parameterTypes){
        super(name, cachedClass, declaringClass, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args){
        // Casts args[0] to IntRange and args[1] to Closure without coercion. An array shorter than
        // two gives an index error, and a wrong type gives ClassCastException.
        return ArrayGroovyMethods.sort((Object[])object, (IntRange) args[0], (Closure) args[1]);
    }

    @Override
    public final Object doMethodInvoke(Object object,Object[] argument){
        // Coercion runs first, and its result replaces argument before the casts.
        argument = coerceArgumentsToClasses(argument);
        return ArrayGroovyMethods.sort((Object[])object, (IntRange) argument[0], (Closure) argument[1]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * Throws any Throwable unwrapped by means of an unchecked generic cast. The return type exists
     * only so the static block can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
