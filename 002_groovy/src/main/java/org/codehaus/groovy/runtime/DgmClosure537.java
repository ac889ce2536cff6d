/*
 * Wraps the static ArrayGroovyMethods.toSet call as a meta method whose only input is the receiver
 * array. A method handle to that target is resolved once when the class initializes and is shared
 * by all instances. Both invoke paths call the static method directly rather than going through
 * that handle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Set;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Meta method delegating to ArrayGroovyMethods.toSet(Object[]).
 */
public class DgmClosure537 extends GeneratedMetaMethod {
    /**
     * Set once in the static block; if the lookup throws, class initialization fails and no
     * instance can be created.
     */
    private static final MethodHandle TARGET;

    static {
        try {
             TARGET =
                 MethodHandles.lookup().findStatic(
                     ArrayGroovyMethods.class,
                     "toSet",
                     MethodType.methodType(
                        Set.class,
                        new Class[] {Object[].class}
                     )
                 );
        } catch(Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    public DgmClosure537(String name, CachedClass declaringClass, Class clazz, Class[] parameters) {
        super(name, declaringClass, clazz, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return ArrayGroovyMethods.toSet((java.lang.Object[]) object);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.toSet((java.lang.Object[]) object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
