/*
 * Exposes DefaultGroovyMethods.zip over two Iterables as a meta method that returns a List. The
 * receiver is cast to Iterable and paired with the Iterable in argument zero; the coercing path
 * differs from invoke only in passing the argument array through coerceArgumentsToClasses before
 * the cast.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * {@link org.codehaus.groovy.reflection.GeneratedMetaMethod} for {@link DefaultGroovyMethods#zip(Iterable, Iterable)}
 */
public class DgmClosure1478 extends GeneratedMetaMethod {


    private static final MethodHandle TARGET;

    static {
        try {
            // The MethodType lists the return type first, List from (Iterable, Iterable), and must
            // match the static signature exactly or findStatic throws.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "zip", MethodType.methodType(List.class, Iterable.class, Iterable.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Hands all four values to the superclass unchanged; instances add no fields of their own.
     */
    public DgmClosure1478(String name, CachedClass cachedClass, Class res, Class[] args) {
        super(name, cachedClass, res, args);
    }

    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.zip((Iterable)object, (Iterable)args[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] coercedArgs = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.zip((Iterable)object, (Iterable)coercedArgs[0]);
    }

    public MethodHandle getTargetMethodHandle() {
      return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
