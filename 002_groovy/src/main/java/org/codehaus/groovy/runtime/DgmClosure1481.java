/*
 * Exposes DefaultGroovyMethods.zipWithNext as a meta method on an Iterator receiver, returning the
 * Iterator that the target produces. The target takes no arguments, so neither invocation path
 * reads the argument array for the call itself.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * {@link org.codehaus.groovy.reflection.GeneratedMetaMethod} for {@link DefaultGroovyMethods#zipWithNext(Iterator)}
 */
public class DgmClosure1481 extends GeneratedMetaMethod {


    private static final MethodHandle TARGET;

    static {
        try {
            // The single-parameter MethodType, Iterator to Iterator, matches a call that depends
            // on the receiver alone.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "zipWithNext", MethodType.methodType(Iterator.class, Iterator.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1481(String name, CachedClass cachedClass, Class res, Class[] args) {
        super(name, cachedClass, res, args);
    }

    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.zipWithNext((Iterator)object);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Runs the coercion step as the other paths do, but zipWithNext receives only the cast
        // receiver, and a receiver that is not an Iterator fails with ClassCastException.
        coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.zipWithNext((Iterator)object);
    }

    public MethodHandle getTargetMethodHandle() {
      return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
