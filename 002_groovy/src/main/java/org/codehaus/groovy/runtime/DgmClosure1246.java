/*
 * Ties the meta method reverse, with a List receiver and no further arguments, to its static
 * implementation in DefaultGroovyMethods. Both invoke paths cast the receiver and call the target
 * directly, and neither reads the argument array. The matching MethodHandle is resolved once when
 * the class initialises and is handed out by getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/* Meta method for [List reverse(List)] */
public class DgmClosure1246 extends GeneratedMetaMethod {
    public DgmClosure1246(String name, CachedClass cachedClass, Class returnType, Class[] parameterTypes) {
        super(name, cachedClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        // The arguments array is ignored because the target takes only the receiver.
        return DefaultGroovyMethods.reverse((List)object);
    }

    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        // direct call to the delegate, retains type transformations
        coerceArgumentsToClasses(argumentArray);
        // Nothing from the argument array is passed on, so only the receiver cast to List affects
        // the call.
        return DefaultGroovyMethods.reverse((List)object);
    }

    private static final MethodHandle TARGET;
    static {
        try {
            // The signature is List in and List out, so this lookup needs a static reverse taking
            // exactly one List.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "reverse", MethodType.methodType(List.class, List.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public MethodHandle getTargetMethodHandle(){
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }

}
