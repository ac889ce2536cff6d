/*
 * Binds the static collectMany overload that takes an Object[], a Collection and a Function as a
 * meta method. The argument array holds the Collection at index 0 and the Function at index 1,
 * following the looked-up method type, and the receiver arrives separately.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;
import java.util.function.Function;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure58 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(
                    ArrayGroovyMethods.class, 
                    "collectMany", 
                    MethodType.methodType(
                            Collection.class, 
                            Object[].class,
                            Collection.class, 
                            Function.class
                    )
            );
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public DgmClosure58(String name, CachedClass cachedClass, Class clazz, Class[] parameterTypes) {
        super(name, cachedClass, clazz, parameterTypes);
    }

    public Object invoke(Object receiver, Object[] args) {
        // No coercion happens here, so args must already hold a Collection and then a Function; a
        // wrong type fails with ClassCastException, and fewer than two entries fail with
        // ArrayIndexOutOfBoundsException.
        return ArrayGroovyMethods.collectMany((Object[]) receiver, (Collection) args[0], (Function) args[1]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.collectMany((Object[]) object, (Collection) argumentArray[0], (Function) argumentArray[1]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable escapes unchanged without a throws clause.
        throw (T) thrown;
    }
}
