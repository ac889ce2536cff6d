/*
 * Exposes DefaultGroovyMethods.groovyToString(Map) as a meta method. Both invoke paths cast the
 * receiver to Map and call that static method directly. A MethodHandle to the same method is
 * resolved once, when the class is initialized, and is returned to callers that bind by handle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure973 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure973(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] arguments) {
        return DefaultGroovyMethods.groovyToString((Map)object);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.groovyToString((Map)object);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    static {
        try {
            // The lookup needs a static groovyToString taking Map and returning String. Any
            // failure is rethrown as is, so class initialization aborts.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "groovyToString", MethodType.methodType(String.class,Map.class));
        } catch (Throwable x) {
            throw rethrow$(x);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable x) throws T { throw (T) x; }
}
