/*
 * Binds the Map-and-Closure form of DefaultGroovyMethods.findResults to the meta method interface.
 * A static initializer resolves its method handle once, and both invoke paths cast the receiver to
 * Map and the first argument to Closure.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;
import java.util.Map;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure912 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // The name and signature must match findResults exactly, or findStatic throws and
            // class initialization fails.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "findResults", MethodType.methodType(Collection.class, new Class[] { Map.class, Closure.class }));
        } catch (Throwable __ex) {
            throw sneakyThrow(__ex);
        }
    }

    public DgmClosure912(String __str, CachedClass __cachedClass, Class __cls, Class[] __clss) {
        super(__str, __cachedClass, __cls, __clss);
    }

    public Object invoke(Object __this, Object[] __args) {
        Map __thisMap = (Map) __this;
        Closure __c1 = (Closure) __args[0];
        return DefaultGroovyMethods.findResults(__thisMap, __c1);
    }

    public final Object doMethodInvoke(Object __this, Object[] __args) {
        // The coerced array replaces __args, so the Closure cast reads the converted first
        // argument.
        __args = coerceArgumentsToClasses(__args);
        return DefaultGroovyMethods.findResults((Map) __this, (Closure) __args[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * The unchecked cast lets a checked throwable escape without a throws clause on the caller.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
