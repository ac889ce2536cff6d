/*
 * Adapts the static transposing method for int[][] to the meta-method interface so the runtime can
 * call it on a receiver array. A method handle to the same target is resolved once at class load
 * and returned by getTargetMethodHandle. invoke and doMethodInvoke instead call the target
 * directly, with the receiver cast to int[][].
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure566 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The looked-up signature must match the target exactly, returning Iterator and taking
            // one int[][]; otherwise findStatic throws and class initialization fails.
            TARGET = MethodHandles.lookup().findStatic(
                    ArrayGroovyMethods.class, 
                    "transposing", 
                    MethodType.methodType(
                            Iterator.class, 
                            int[][].class
                    )
            );
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public DgmClosure566(String name, CachedClass cachedClass, Class clazz, Class[] parameterTypes) {
        super(name, cachedClass, clazz, parameterTypes);
    }

    public Object invoke(Object receiver, Object[] args) {
        // A receiver that is not an int[][] fails here with ClassCastException.
        return ArrayGroovyMethods.transposing((int[][]) receiver);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.transposing((int[][]) object);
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
