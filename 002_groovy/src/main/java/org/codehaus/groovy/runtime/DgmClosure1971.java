/*
 * Binds the four-argument takeBetween helper as a meta method: a CharSequence receiver, two
 * CharSequence delimiters and an int. Its handle is resolved once during static initialization and
 * returned unchanged by getTargetMethodHandle. invoke casts the three call arguments as they are.
 * doMethodInvoke first coerces them, then applies the same casts and unboxing.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

/**
 * <p>Generated meta method for {@link StringGroovyMethods#takeBetween(CharSequence, CharSequence, CharSequence, int)}.</p>
 *
 * @see StringGroovyMethods#takeBetween(CharSequence, CharSequence, CharSequence, int)
 */
public class DgmClosure1971 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "takeBetween", MethodType.methodType(CharSequence.class, CharSequence.class, CharSequence.class, CharSequence.class, int.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1971(String name, CachedClass cachedClass, Class returnType, Class[] parameterTypes) {
        super(name, cachedClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // The int parameter arrives boxed in the Object array, so it is unboxed through
        // DefaultTypeTransformation rather than cast. An array with fewer than three elements
        // fails here with an index error.
        return StringGroovyMethods.takeBetween((CharSequence) object, (CharSequence) args[0], (CharSequence) args[1], DefaultTypeTransformation.intUnbox(args[2]));
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return StringGroovyMethods.takeBetween((CharSequence) object, (CharSequence) argumentArray[0], (CharSequence) argumentArray[1], DefaultTypeTransformation.intUnbox(argumentArray[2]));
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable, checked or not, leaves here
        // unchanged. The call site infers T as RuntimeException, which needs no throws clause.
        throw (T) thrown;
    }

}
