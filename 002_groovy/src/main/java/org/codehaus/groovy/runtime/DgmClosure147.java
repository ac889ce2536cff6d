/*
 * Exposes ArrayGroovyMethods.every over a long array and a LongPredicate as a meta method, so the
 * receiver must be a long[] and argument zero a LongPredicate. The boolean that every returns is
 * boxed to Object on return.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.LongPredicate;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * {@link org.codehaus.groovy.reflection.GeneratedMetaMethod} for {@link ArrayGroovyMethods#every(long[], java.util.function.LongPredicate)}
 */
public class DgmClosure147 extends GeneratedMetaMethod {


    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "every", MethodType.methodType(boolean.class, long[].class, LongPredicate.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure147(String name, CachedClass cachedClass, Class res, Class[] args) {
        super(name, cachedClass, res, args);
    }

    public Object invoke(Object object, Object[] args) {
        // Nothing is converted here, so a receiver that is not a long[] fails with
        // ClassCastException, and an empty args array fails with ArrayIndexOutOfBoundsException.
        return ArrayGroovyMethods.every((long[])object, (LongPredicate)args[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] coercedArgs = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.every((long[])object, (LongPredicate)coercedArgs[0]);
    }

    public MethodHandle getTargetMethodHandle() {
      return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown as is, checked or not, without a
        // throws clause at the call site.
        throw (T) thrown;
    }

}
