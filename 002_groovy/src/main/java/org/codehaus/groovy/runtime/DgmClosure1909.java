/*
 * Exposes the static StringGroovyMethods.leftShift(String, Object) as a meta method, with the
 * String as the receiver and the appended value as the single argument. Three paths reach the same
 * target. invoke casts and calls it directly. doMethodInvoke runs the arguments through
 * coerceArgumentsToClasses first. getTargetMethodHandle returns a handle resolved once when the
 * class loads.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * MetaMethod that implements {@code public static StringBuffer StringGroovyMethods.leftShift(String, Object)}.
 */
public class DgmClosure1909 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // The lookup needs the exact static signature, with StringBuffer as the return type.
            // Any lookup failure is raised while the class initialises, so no instance can exist
            // without a handle.
            TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "leftShift", MethodType.methodType(StringBuffer.class, new Class[] {String.class, Object.class}));
        } catch (Throwable e){
            // Writing this as a throw statement lets the compiler see that the block ends here, so
            // the final TARGET counts as definitely assigned.
            throw rethrow(e);
        }
    }


    public DgmClosure1909(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] args) {
        return StringGroovyMethods.leftShift((String) object, args[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return StringGroovyMethods.leftShift((String) object, argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Throws the given throwable unchecked, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
