/*
 * Binds the Groovy meta method removeAt, with a List receiver and an int index, to its static
 * implementation in DefaultGroovyMethods. Both invoke and doMethodInvoke cast the receiver, unbox
 * the first argument and call the target directly. getTargetMethodHandle returns the same target
 * as a MethodHandle, resolved once when the class initialises.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

/* Meta method for [Object removeAt(List, int)] */
public class DgmClosure1233 extends GeneratedMetaMethod {
    public DgmClosure1233(String name, CachedClass cachedClass, Class returnType, Class[] parameterTypes) {
        super(name, cachedClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        // The index arrives boxed in the argument array, and intUnbox turns it into the primitive
        // int that the target's signature needs.
        return DefaultGroovyMethods.removeAt((List)object,DefaultTypeTransformation.intUnbox(arguments[0]));
    }

    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        // direct call to the delegate, retains type transformations
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // This reads the array returned by the coercion step, not the array the caller passed in.
        return DefaultGroovyMethods.removeAt((List)object,DefaultTypeTransformation.intUnbox(argumentArray[0]));
    }

    private static final MethodHandle TARGET;
    static {
        try {
            // methodType lists the return type first: Object, then the parameters List and int.
            // findStatic fails unless a static method with exactly this signature is accessible.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "removeAt", MethodType.methodType(Object.class, List.class, int.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public MethodHandle getTargetMethodHandle(){
        return TARGET;
    }

    /**
     * Casting to the inferred T lets a checked exception leave without a throws clause. The
     * declared RuntimeException return lets callers write throw, so the final field counts as
     * assigned on every path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }

}
