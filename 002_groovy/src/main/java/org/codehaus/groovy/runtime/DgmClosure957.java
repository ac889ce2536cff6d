/*
 * Exposes DefaultGroovyMethods.getMetaClass(Object) as a meta method: both invoke paths pass only
 * the receiver to it, and getTargetMethodHandle returns a handle to that same static method,
 * resolved once when the class initializes.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.MetaClass;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure957 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure957(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name,declaringClass,returnType,parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return DefaultGroovyMethods.getMetaClass((Object) object);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Coercion runs first, but its result is not kept, and the call below reads no arguments.
        coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.getMetaClass((Object) object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    static {
        try {
            // The lookup needs the exact signature of one Object parameter returning MetaClass; if
            // it fails, class initialization fails.
            TARGET = MethodHandles.lookup().findStatic(
                DefaultGroovyMethods.class,
                "getMetaClass",
                MethodType.methodType(
                    MetaClass.class,
                    new Class[]{
                        Object.class
                    }
                )
            );
        } catch (Throwable e ) {
            throw rethrow(e);
        }
    }
    

    /**
     * T is inferred as an unchecked type at the call site, so a checked Throwable escapes without
     * a throws clause; the return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
