/*
 * Adapts DefaultGroovyMethods.invokeMethod(Object, String, Object) to a meta method, where the
 * receiver passes through uncast, args[0] is the method name and args[1] is the arguments object.
 * A method handle to the same target is resolved once at class initialization.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1050 extends GeneratedMetaMethod {

    private final static MethodHandle TARGET;
    static {
        try {
            TARGET =  MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "invokeMethod", MethodType.methodType(Object.class, Object.class, String.class, Object.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1050(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] args) {
            // Only the name is cast, so a non-String first argument raises ClassCastException,
            // while args[1] is passed on as any Object, null included.
            return DefaultGroovyMethods.invokeMethod(object, (String)args[0], args[1]);
    }

    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        Object[] arguments = coerceArgumentsToClasses(argumentArray);
            // Reads both the name and the arguments from the coerced array, not from
            // argumentArray.
            return DefaultGroovyMethods.invokeMethod(object, (String)arguments[0], arguments[1]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }

}
