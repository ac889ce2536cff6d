/*
 * Wraps, as a meta method, the takeBetween helper that takes a String receiver, one CharSequence
 * and an int and returns a String. The handle is found once at class initialization and handed out
 * by getTargetMethodHandle. invoke and doMethodInvoke call the helper statically, and only
 * doMethodInvoke coerces the arguments before casting.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

/**
 * <p>Generated meta method for {@link StringGroovyMethods#takeBetween(String, CharSequence, int)}.</p>
 *
 * @see StringGroovyMethods#takeBetween(String, CharSequence, int)
 */
public class DgmClosure1976 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // Several takeBetween overloads exist. Naming String as both the return type and the
            // receiver type selects this one, not the CharSequence-based forms.
            TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "takeBetween", MethodType.methodType(String.class, String.class, CharSequence.class, int.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1976(String name, CachedClass cachedClass, Class returnType, Class[] parameterTypes) {
        super(name, cachedClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        return StringGroovyMethods.takeBetween((String) object, (CharSequence) args[0], DefaultTypeTransformation.intUnbox(args[1]));
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Index 1 must hold the int argument. Even after coercion it still has to be unboxed,
        // because the array holds only objects.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return StringGroovyMethods.takeBetween((String) object, (CharSequence) argumentArray[0], DefaultTypeTransformation.intUnbox(argumentArray[1]));
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
