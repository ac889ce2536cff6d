/*
 * Exposes the static StringGroovyMethods.eachMatch, with a String receiver, a Pattern and a
 * Closure, as a meta method. A method handle to that target is resolved once when the class loads
 * and is handed out by getTargetMethodHandle. Both invoke and doMethodInvoke call the target
 * directly, and doMethodInvoke first runs the arguments through coerceArgumentsToClasses.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.regex.Pattern;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1855 extends GeneratedMetaMethod {

    /**
     * The handle is resolved during class initialization, so a failed lookup surfaces when this
     * class is first used, not at call time.
     */
    private final static MethodHandle TARGET = StringGroovyMethods_eachMatch_MethodHandle();
    private static MethodHandle StringGroovyMethods_eachMatch_MethodHandle() {
        try {
            return MethodHandles.lookup().findStatic(StringGroovyMethods.class, "eachMatch", MethodType.methodType(String.class, new Class[]{String.class, Pattern.class, Closure.class}));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1855(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        // The Pattern must sit at index 0 and the Closure at index 1. A shorter array or other
        // types fail with the usual index or cast exceptions.
        return StringGroovyMethods.eachMatch((String) object, (Pattern) arguments[0], (Closure) arguments[1]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        final Object object2 = StringGroovyMethods.eachMatch((String) object, (Pattern) argumentArray[0], (Closure) argumentArray[1]);
        return object2;
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }

}
