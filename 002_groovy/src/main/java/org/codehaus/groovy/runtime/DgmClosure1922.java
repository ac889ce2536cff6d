/*
 * Exposes the static StringGroovyMethods.padLeft(CharSequence, Number, CharSequence) as a meta
 * method, with the first CharSequence as the receiver and two arguments. invoke casts and forwards
 * the arguments as they are. doMethodInvoke first replaces the array with the result of
 * coerceArgumentsToClasses. getTargetMethodHandle returns the handle that the static initialiser
 * resolved, which is shared by every instance.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * MetaMethod that implements {@code public static String StringGroovyMethods.padLeft(CharSequence, Number, CharSequence)}.
 */
public class DgmClosure1922 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "padLeft", MethodType.methodType(String.class, new Class[] {CharSequence.class, Number.class, CharSequence.class}));
        } catch (Throwable e){
            throw rethrow(e);
        }
    }


    public DgmClosure1922(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] args) {
        // args[0] must be a Number and args[1] a CharSequence, or the casts throw
        // ClassCastException. Nothing on this path coerces them beforehand.
        return StringGroovyMethods.padLeft((CharSequence) object, (Number) args[0], (CharSequence) args[1]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // Casting happens only after coercion, so arguments that coerceArgumentsToClasses converts
        // can pass here even when they would fail in invoke.
        return StringGroovyMethods.padLeft((CharSequence) object, (Number) argumentArray[0], (CharSequence) argumentArray[1]);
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
