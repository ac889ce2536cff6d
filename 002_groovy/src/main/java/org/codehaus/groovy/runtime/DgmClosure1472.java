/*
 * Exposes DefaultGroovyMethods.xor for two BitSet values as a meta method, with the receiver as
 * the left operand and argument zero as the right. invoke casts the arguments as given, while
 * doMethodInvoke runs them through coerceArgumentsToClasses first; both return whatever BitSet xor
 * produces.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.BitSet;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * {@link org.codehaus.groovy.reflection.GeneratedMetaMethod} for {@link DefaultGroovyMethods#xor(BitSet, BitSet)}
 */
public class DgmClosure1472 extends GeneratedMetaMethod {


    /**
     * Resolved once in the static block below and shared by all instances; getTargetMethodHandle
     * returns this same handle.
     */
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "xor", MethodType.methodType(BitSet.class, BitSet.class, BitSet.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1472(String name, CachedClass cachedClass, Class res, Class[] args) {
        super(name, cachedClass, res, args);
    }

    /**
     * A receiver or argument that is not a BitSet fails here with ClassCastException, because
     * nothing is converted on this path.
     */
    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.xor((BitSet)object, (BitSet)args[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] coercedArgs = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.xor((BitSet)object, (BitSet)coercedArgs[0]);
    }

    public MethodHandle getTargetMethodHandle() {
      return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
