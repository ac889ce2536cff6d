/*
 * Wraps DefaultGroovyMethods.partitionPoint for a List receiver with two arguments, an IntRange
 * and a Predicate, and returns the int result boxed as an Object. Both call paths cast the
 * receiver and arguments by position. TARGET gives the same three-parameter static target as a
 * MethodHandle.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.IntRange;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;
import java.util.function.Predicate;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1161 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "partitionPoint",
                        MethodType.methodType(int.class, new Class[] { List.class, IntRange.class, Predicate.class }));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public DgmClosure1161(final String name, final CachedClass clazz, final Class declaringClass, final Class[] paramTypes) {
        super (name, clazz, declaringClass, paramTypes);
    }

    public Object invoke(final Object object, final Object[] args) {
        // Argument order matters: args[0] must be the IntRange and args[1] the Predicate,
        // otherwise the casts throw ClassCastException.
        return DefaultGroovyMethods.partitionPoint((List)object, (IntRange) args[0], (Predicate) args[1]);
    }

    public final Object doMethodInvoke(final Object object, Object[] args) {
        final Object[] coercedArgs=coerceArgumentsToClasses(args); return DefaultGroovyMethods.partitionPoint((List)object, (IntRange)coercedArgs[0], (Predicate)coercedArgs[1]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is unchecked, so with T inferred as RuntimeException a checked reflective
        // exception escapes without a throws clause.
        throw (T) throwable;
    }
}
