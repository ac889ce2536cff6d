/*
 * Exposes the static ArrayGroovyMethods.equals(Object[], List) as a generated meta method, casting
 * the receiver to an object array and the first argument to a list. A method handle to the same
 * static method is resolved once during class initialization and returned by
 * getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure135 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure135(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return ArrayGroovyMethods.equals((Object[]) object, (List) arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Arguments are coerced to the declared parameter classes before the cast, unlike invoke,
        // which casts the raw first argument; a non-List there fails with ClassCastException.
        Object[] coercedArgumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.equals((Object[]) object, (List) coercedArgumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    static {
        try {
            // The type must match exactly (primitive boolean return, Object[] and List
            // parameters); otherwise findStatic throws and class initialization fails.
            MethodHandle lookupMethodHandle = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "equals", MethodType.methodType(Boolean.TYPE, Object[].class, List.class));
            TARGET = lookupMethodHandle;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
