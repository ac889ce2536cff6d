/*
 * Exposes the static StringGroovyMethods.next(CharSequence, int) as a meta method, with the
 * CharSequence as the receiver and one int argument. invoke and doMethodInvoke both call the
 * target directly, but only doMethodInvoke coerces the argument array first. getTargetMethodHandle
 * offers the same target as a method handle that is built once in the static initialiser and
 * shared by every instance.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

/**
 * MetaMethod that implements {@code public static String StringGroovyMethods.next(CharSequence, int)}.
 */
public class DgmClosure1919 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "next", MethodType.methodType(String.class, new Class[] {CharSequence.class, int.class}));
        } catch (Throwable e){
            throw rethrow(e);
        }
    }


    public DgmClosure1919(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] args) {
        // args[0] arrives as an Object. intUnbox turns it into the primitive int that the target's
        // second parameter takes, and this path skips the coercion step that doMethodInvoke adds.
        return StringGroovyMethods.next((CharSequence) object, DefaultTypeTransformation.intUnbox(args[0]));
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return StringGroovyMethods.next((CharSequence) object, DefaultTypeTransformation.intUnbox(argumentArray[0]));
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Throws the given throwable unchecked, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is unchecked, so a checked throwable escapes without a
        // throws clause. The declared RuntimeException result is never actually returned.
        throw (T) thrown;
    }
}
