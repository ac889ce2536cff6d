/*
 * Exposes DefaultGroovyMethods.getMetaPropertyValues(Object) as a meta method, passing only the
 * receiver on both invoke paths; getTargetMethodHandle returns a handle to that static method,
 * resolved once at class initialization.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure958 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure958(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name,declaringClass,returnType,parameterTypes);
    }

    /**
     * The argument array is ignored, since the target takes just the receiver.
     */
    @Override
    public Object invoke(Object object, Object[] arguments) {
        return DefaultGroovyMethods.getMetaPropertyValues(object);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // The coerced array is discarded, and no argument is read afterward.
        coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.getMetaPropertyValues(object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    static {
        try {
            // The signature must match exactly, with one Object parameter and a List result, or
            // class initialization fails.
            TARGET = MethodHandles.lookup().findStatic(
                DefaultGroovyMethods.class,
                "getMetaPropertyValues",
                MethodType.methodType(
                    List.class,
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
     * T is inferred as unchecked, so a checked lookup exception leaves the static block without
     * being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
