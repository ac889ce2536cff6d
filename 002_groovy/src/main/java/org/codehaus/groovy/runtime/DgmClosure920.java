/*
 * Makes DefaultGroovyMethods.flatten on an Iterable callable as a meta method that returns its
 * Collection result. The static method handle and both invoke paths share that single
 * receiver-only target.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure920 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // Resolved once during class initialization, and a lookup failure aborts that
            // initialization.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "flatten", MethodType.methodType(Collection.class, new Class[] { Iterable.class }));
        } catch (Throwable __ex) {
            throw sneakyThrow(__ex);
        }
    }

    public DgmClosure920(String __str, CachedClass __cachedClass, Class __cls, Class[] __clss) {
        super(__str, __cachedClass, __cls, __clss);
    }

    public Object invoke(Object __this, Object[] __args) {
        // A receiver that is not an Iterable fails here with ClassCastException.
        Iterable __thisIterable = (Iterable) __this;
        return DefaultGroovyMethods.flatten(__thisIterable);
    }

    public final Object doMethodInvoke(Object __this, Object[] __args) {
        // The returned array is dropped because flatten is passed no arguments.
        coerceArgumentsToClasses(__args);
        return DefaultGroovyMethods.flatten((Iterable) __this);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
