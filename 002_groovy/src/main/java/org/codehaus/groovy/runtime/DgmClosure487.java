/*
 * Adapts a static swap over a long[] receiver and two int indexes into a meta method for Groovy
 * dispatch. Both invoke paths cast the receiver to long[] and unbox arguments 0 and 1 to int.
 * doMethodInvoke first passes the arguments through coerceArgumentsToClasses. TARGET is looked up
 * once in the static initializer and returned for handle-based calls.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure487 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure487(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return ArrayGroovyMethods.swap((long[])object, DefaultTypeTransformation.intUnbox(arguments[0]), DefaultTypeTransformation.intUnbox(arguments[1]));
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        Object[] coercedArguments = this.coerceArgumentsToClasses(arguments);
        return ArrayGroovyMethods.swap((long[])object, DefaultTypeTransformation.intUnbox(coercedArguments[0]), DefaultTypeTransformation.intUnbox(coercedArguments[1]));
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T)throwable;
    }

    static {
        try {
            // The return type long[] is part of the lookup, so the method found must return the
            // array rather than void.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "swap", MethodType.methodType(long[].class, new Class[]{long[].class, Integer.TYPE, Integer.TYPE}));
        } catch (Throwable throwable) {
            // Because the caller writes throw, the block ends abruptly and TARGET counts as
            // assigned on every path. T is inferred as unchecked, so checked throwables pass
            // through without being declared.
            throw DgmClosure487.rethrow(throwable);
        }
    }
}
