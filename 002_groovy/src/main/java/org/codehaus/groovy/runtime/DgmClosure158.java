/*
 * Exposes ArrayGroovyMethods.findIndexOf as a meta method on an Object array receiver that takes a
 * start index and a Closure and returns an int. Both invoke paths unbox the index argument with
 * DefaultTypeTransformation.intUnbox and call the static method directly. doMethodInvoke coerces
 * the arguments first, and TARGET keeps a handle to the same method resolved when the class loads.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

/**
 * This class provides the same functionality as a MetaMethod created by
 * reflection on the ArrayGroovyMethods#findIndexOf(Object[], int, Closure) method.
 */
public class DgmClosure158 extends GeneratedMetaMethod {

    private final static MethodHandle TARGET;

    static {
        try {
            // The handle type uses primitive int for both the return value and the index
            // parameter, because it has to match the target's declaration exactly.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "findIndexOf", MethodType.methodType(int.class, Object[].class, int.class, Closure.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure158(final String theMethod, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(theMethod, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(final Object object, final Object[] argumentArray) {
        // intUnbox turns the boxed first argument into a primitive, so an Integer 2 becomes the
        // start index 2. The int result is boxed back to an Integer because invoke returns Object.
        // The cast to Closure<Boolean> is unchecked.
        return ArrayGroovyMethods.findIndexOf((Object[]) object, DefaultTypeTransformation.intUnbox(argumentArray[0]), (Closure<Boolean>) argumentArray[1]);
    }

    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        // Coercion runs before intUnbox, so the index is unboxed from the coerced value rather
        // than the raw argument.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.findIndexOf((Object[]) object, DefaultTypeTransformation.intUnbox(argumentArray[0]), (Closure<Boolean>) argumentArray[1]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Always throws, so the declared RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
