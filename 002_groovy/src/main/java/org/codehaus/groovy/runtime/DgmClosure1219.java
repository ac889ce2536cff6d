/*
 * Adapts the static DefaultGroovyMethods.putAt(BitSet, IntRange, boolean) into a meta-method. A
 * handle to that void method is resolved once at class initialization. invoke casts the receiver
 * to BitSet and the first argument to IntRange, and unboxes the second to a primitive boolean
 * before calling it. doMethodInvoke does the same after coercing the arguments.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.IntRange;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.BitSet;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure1219 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // The boolean.class parameter selects the primitive-flag overload; a mismatched type
            // makes findStatic throw, and initialization then fails.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "putAt", MethodType.methodType(void.class, BitSet.class, IntRange.class, boolean.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1219(final String name, final CachedClass declaringClass, final Class answerClass, final Class[] parameters) {
        super(name, declaringClass, answerClass, parameters);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        // booleanUnbox turns the boxed second argument into the primitive the target requires;
        // null is returned because the target is void.
        DefaultGroovyMethods.putAt((BitSet) object, (IntRange) args[0], DefaultTypeTransformation.booleanUnbox(args[1]));
        return null;
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
         // Coercion runs first, so the IntRange cast and booleanUnbox operate on converted
         // arguments.
         args = coerceArgumentsToClasses(args);
        DefaultGroovyMethods.putAt((BitSet) object, (IntRange) args[0], DefaultTypeTransformation.booleanUnbox(args[1]));
        return null;
    }
    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * Never returns normally; its RuntimeException return type only lets the initializer write
     * throw sneakyThrow(e) and satisfy definite assignment of TARGET.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
