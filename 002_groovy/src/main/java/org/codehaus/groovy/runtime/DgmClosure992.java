/*
 * Presents DefaultGroovyMethods.groupEntriesBy(Map, Closure) as a meta method on a Map receiver
 * that takes one Closure. Its method handle is looked up once, in the static initializer, and
 * getTargetMethodHandle returns that same handle for every instance. invoke casts the raw
 * arguments, while doMethodInvoke casts the result of the inherited coercion step instead.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure992 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
           // The lookup uses this class's own Lookup, so DefaultGroovyMethods must have a static
           // groupEntriesBy taking (Map, Closure) and returning Map that is accessible from here;
           // otherwise class initialization fails.
           TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "groupEntriesBy", MethodType.methodType(Map.class, new Class[]{Map.class, Closure.class}));
        } catch (Throwable e) {
           throw rethrow(e);
        }
    }

    public DgmClosure992(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
       super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return DefaultGroovyMethods.groupEntriesBy((Map) object, (Closure) arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        final Object[] argumentArray = coerceArgumentsToClasses(arguments);
        return DefaultGroovyMethods.groupEntriesBy((Map) object, (Closure) argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
       throw (T) t;
    }
}
