/*
 * Adapts eachWithIndex, with a long[] receiver and a Closure argument, to its static
 * implementation in ArrayGroovyMethods. Both invocation paths cast the receiver and the first
 * argument and call the target directly. The second path first coerces the arguments and then
 * reads the array that coercion returns. The MethodHandle for the same target is looked up once in
 * the static initialiser and shared by every instance.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/* Meta method for [long[] eachWithIndex(long[], Closure)] */
public class DgmClosure124 extends GeneratedMetaMethod {
    public DgmClosure124(String name, CachedClass cachedClass, Class returnType, Class[] parameterTypes) {
        super(name, cachedClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        // A receiver that is not a long[], or an argument that is not a Closure, fails here with
        // ClassCastException.
        return ArrayGroovyMethods.eachWithIndex((long[])object,(Closure)arguments[0]);
    }

    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        // direct call to the delegate, retains type transformations
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.eachWithIndex((long[])object,(Closure)argumentArray[0]);
    }

    private static final MethodHandle TARGET;
    static {
        try {
            // The return type long[] comes first and matches the receiver type passed in, since
            // the target hands back the array it was given.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "eachWithIndex", MethodType.methodType(long[].class, long[].class, Closure.class));
        } catch (Throwable e) {
            // A lookup failure is rethrown from the initialiser, so the class fails to initialise
            // and TARGET is never left unset.
            throw sneakyThrow(e);
        }
    }
    public MethodHandle getTargetMethodHandle(){
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }

}
