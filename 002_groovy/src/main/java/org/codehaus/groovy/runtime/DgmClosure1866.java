/*
 * Wraps the static StringGroovyMethods.findAll, with a CharSequence receiver and a Pattern, as a
 * meta method returning the target's List. The handle is looked up once when the class
 * initializes. invoke casts and calls directly, and doMethodInvoke does the same after
 * coerceArgumentsToClasses.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;
import java.util.regex.Pattern;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1866 extends GeneratedMetaMethod {

    private final static MethodHandle TARGET = StringGroovyMethods_findAll_MethodHandle();
    private static MethodHandle StringGroovyMethods_findAll_MethodHandle() {
        try {
            // The method type must match the target's declared signature, List return included, or
            // findStatic throws.
            return MethodHandles.lookup().findStatic(StringGroovyMethods.class, "findAll", MethodType.methodType(List.class, new Class[]{CharSequence.class, Pattern.class}));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1866(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        // The Pattern is the only argument and must sit at index 0.
        return StringGroovyMethods.findAll((CharSequence) object, (Pattern) arguments[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        final Object object2 = StringGroovyMethods.findAll((CharSequence) object, (Pattern) argumentArray[0]);
        return object2;
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * Lets the checked exceptions of the lookup propagate unchanged without declaring them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }

}
