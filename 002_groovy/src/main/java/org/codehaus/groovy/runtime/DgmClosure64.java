/*
 * Exposes ArrayGroovyMethods.column for long[][] receivers as a meta method that takes one int
 * argument. The static initializer resolves a MethodHandle to that static method once, when the
 * class loads. invoke calls the method directly with the raw arguments. doMethodInvoke first
 * coerces the arguments to the declared parameter classes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure64 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The looked-up signature must exactly match long[] column(long[][], int); otherwise
            // findStatic throws, and class initialization fails rather than leaving TARGET unset.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "column", MethodType.methodType(long[].class, new Class[] {long[][].class, int.class}));
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    public DgmClosure64(String name, CachedClass declaringClass, Class answer, Class[] parameters) {
        super(name, declaringClass, answer, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // The receiver is cast to long[][], and args[0] is converted to a primitive int by
        // intUnbox.
        return ArrayGroovyMethods.column((long[][])object, DefaultTypeTransformation.intUnbox(args[0]));
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argArray) {
        Object[] coercedArgs = coerceArgumentsToClasses(argArray);
        return ArrayGroovyMethods.column((long[][])object, DefaultTypeTransformation.intUnbox(coercedArgs[0]));
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without the compiler demanding a checked declaration
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
