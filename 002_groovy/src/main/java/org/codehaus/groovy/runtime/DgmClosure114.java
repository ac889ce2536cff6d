/*
 * Exposes the static ArrayGroovyMethods.eachByte(Byte[], Closure) as a meta-method, with a boxed
 * Byte array as the receiver and a Closure as its argument. The class looks up the target's method
 * handle once, at class initialization, for callers that use getTargetMethodHandle. The two invoke
 * paths call the target directly, differ only in whether arguments are coerced first, and return
 * null for the void result.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure114 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        MethodHandle mh;
        try {
            // The lookup type names the boxed Byte[] rather than byte[], so it must match that
            // exact overload or findStatic throws.
            mh = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "eachByte", MethodType.methodType(Void.TYPE, Byte[].class, Closure.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        TARGET = mh;
    }

    public DgmClosure114(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // A primitive byte[] receiver would fail this cast with ClassCastException.
        ArrayGroovyMethods.eachByte((Byte[]) object, (Closure) args[0]);
        return null;
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // The argument is coerced before the Closure cast. invoke, by contrast, expects the
        // argument to be a Closure already.
        Object[] argumentArray2 = coerceArgumentsToClasses(argumentArray);
        ArrayGroovyMethods.eachByte((Byte[]) object, (Closure) argumentArray2[0]);
        return null;
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
