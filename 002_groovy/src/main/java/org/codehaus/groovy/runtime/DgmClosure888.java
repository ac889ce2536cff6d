/*
 * Exposes DefaultGroovyMethods.findLastIndexOf(Iterable, Closure) as a generated meta-method. A
 * handle to the target is resolved once at class initialization. The invoke and doMethodInvoke
 * paths cast the receiver to Iterable and the first argument to Closure, and doMethodInvoke
 * coerces the arguments first.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure888 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            MethodType javaSignature = MethodType.methodType(int.class, Iterable.class, Closure.class);
            // The handle keeps the primitive int return type, whereas both invoke paths box the
            // result.
            TARGET = lookup.findStatic(DefaultGroovyMethods.class, "findLastIndexOf", javaSignature);
        } catch(Throwable e) {
            // Because sneakyThrow always throws, this statement also lets TARGET count as
            // definitely assigned.
            throw sneakyThrow(e);
        }
    }

    public DgmClosure888(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // The int result is autoboxed to Integer to fit the Object return type. A receiver that is
        // not Iterable fails the cast.
        return DefaultGroovyMethods.findLastIndexOf((Iterable) object, (Closure) args[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // Uses the coerced array, so the Closure cast applies to the converted first argument.
        return DefaultGroovyMethods.findLastIndexOf((Iterable) object, (Closure) argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
