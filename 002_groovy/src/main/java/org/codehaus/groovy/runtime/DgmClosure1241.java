/*
 * Connects the meta method respondsTo, taking any Object receiver plus a String and an Object[],
 * to its static implementation in DefaultGroovyMethods, which returns a List. invoke calls the
 * target with the raw arguments, while doMethodInvoke coerces them first. A MethodHandle for the
 * same method is resolved when the class loads and returned unchanged by getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/* Meta method for [List respondsTo(Object, String, Object[])] */
public class DgmClosure1241 extends GeneratedMetaMethod {
    public DgmClosure1241(String name, CachedClass cachedClass, Class returnType, Class[] parameterTypes) {
        super(name, cachedClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        // The receiver is passed without a cast because the target accepts any Object.
        // arguments[1] is cast, not wrapped, so it must already be an array.
        return DefaultGroovyMethods.respondsTo(object,(String) arguments[0], (Object[]) arguments[1]);
    }

    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        // direct call to the delegate, retains type transformations
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.respondsTo(object,(String)argumentArray[0], (Object[]) argumentArray[1]);
    }

    private static final MethodHandle TARGET;
    static {
        try {
            // The return type is List, and the parameters are Object, String and Object[],
            // matching the casts in both invoke paths.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "respondsTo", MethodType.methodType(List.class, Object.class, String.class, Object[].class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public MethodHandle getTargetMethodHandle(){
        return TARGET;
    }

    /**
     * This lets the static initialiser rethrow a checked lookup exception while still reading as a
     * throw statement to the compiler.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }

}
