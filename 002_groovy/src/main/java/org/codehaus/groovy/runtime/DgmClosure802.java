/*
 * Binds the static Map drop(Map, int) helper in DefaultGroovyMethods to a meta method, so that
 * calls on a Map receiver with one int argument reach it. The class initializer resolves a method
 * handle to the helper once and caches it for getTargetMethodHandle. invoke and doMethodInvoke
 * call the helper directly, and doMethodInvoke first coerces the arguments.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure802 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;
    static {
        MethodHandle mh;
        try {
            // The lookup needs the exact return and parameter types. Any mismatch throws here and
            // aborts class initialization.
            mh = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "drop", MethodType.methodType(Map.class, new Class[]{Map.class, int.class}));
        } catch (Throwable t) {
           throw rethrow(t);
        }
        TARGET = mh;
    }

    public DgmClosure802(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // Arguments are used as passed: the receiver is cast to Map and args[0] is unboxed to an
        // int.
        return DefaultGroovyMethods.drop((Map) object
            , org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation.intUnbox(args[0])
        );
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.drop((Map) object
            , org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation.intUnbox(argumentArray[0])
        );
    }
    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Throws any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
