/*
 * Exposes the static withCollectedValues method, which takes an Object[] receiver and a Function
 * and returns a Map, as a meta method. Its handle is resolved once when the class initializes.
 * invoke passes the first argument straight through, while doMethodInvoke first coerces the
 * argument array and then reads the Function from the coerced array.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;
import java.util.function.Function;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure574 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(
                    ArrayGroovyMethods.class, 
                    "withCollectedValues", 
                    MethodType.methodType(
                            Map.class, 
                            Object[].class,
                            Function.class
                    )
            );
        } catch (Throwable e) {
            // Because TARGET is final, the catch block must end abruptly for definite assignment,
            // so the call is wrapped in a throw statement even though sneakyThrow never returns.
            throw sneakyThrow(e);
        }
    }

    public DgmClosure574(String name, CachedClass cachedClass, Class clazz, Class[] parameterTypes) {
        super(name, cachedClass, clazz, parameterTypes);
    }

    public Object invoke(Object receiver, Object[] args) {
        return ArrayGroovyMethods.withCollectedValues((Object[]) receiver, (Function) args[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.withCollectedValues((Object[]) object, (Function) argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
