/*
 * Wraps ArrayGroovyMethods.contains(byte[], Object) as a meta method that tests a byte array
 * receiver against one value. The static initializer finds the target once as a MethodHandle.
 * invoke passes args[0] unchanged, while doMethodInvoke first runs the arguments through
 * coerceArgumentsToClasses.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure65 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The requested type, boolean (byte[], Object), must match the static method exactly,
            // or the lookup fails and class loading aborts.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "contains", MethodType.methodType(boolean.class, new Class[] {byte[].class, java.lang.Object.class}));
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    public DgmClosure65(String name, CachedClass declaringClass, Class answer, Class[] parameters) {
        super(name, declaringClass, answer, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        return ArrayGroovyMethods.contains((byte[])object, args[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argArray) {
        Object[] coercedArgs = coerceArgumentsToClasses(argArray);
        // Only the first coerced element is used. It is passed as an Object with no unboxing, so
        // contains does the comparison.
        return ArrayGroovyMethods.contains((byte[])object, coercedArgs[0]);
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
