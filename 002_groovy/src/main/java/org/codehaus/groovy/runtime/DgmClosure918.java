/*
 * Routes calls of DefaultGroovyMethods.first on an Iterable through the meta method interface. The
 * target takes only the receiver, so neither invoke path reads any element of __args.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure918 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // The parameter list holds only Iterable, matching the receiver-only calls below.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "first", MethodType.methodType(Object.class, new Class[] { Iterable.class }));
        } catch (Throwable __ex) {
            throw sneakyThrow(__ex);
        }
    }

    public DgmClosure918(String __str, CachedClass __cachedClass, Class __cls, Class[] __clss) {
        super(__str, __cachedClass, __cls, __clss);
    }

    public Object invoke(Object __this, Object[] __args) {
        Iterable __thisIterable = (Iterable) __this;
        return DefaultGroovyMethods.first(__thisIterable);
    }

    public final Object doMethodInvoke(Object __this, Object[] __args) {
        // The coerced array is discarded here, since first receives nothing from __args.
        coerceArgumentsToClasses(__args);
        return DefaultGroovyMethods.first((Iterable) __this);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * The type parameter T is inferred at the call site, so checked throwables pass through
     * unchecked.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
