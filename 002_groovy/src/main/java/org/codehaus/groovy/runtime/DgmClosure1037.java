/*
 * Exposes the DefaultGroovyMethods.interleave overload that takes two Iterables and a boolean and
 * returns a List. The receiver becomes the first Iterable, args[0] the second and args[1] the
 * flag, for both reflective calls and the cached MethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure1037 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // Because of boolean.class, the handle expects a primitive, not a Boolean, in its
            // third slot.
            TARGET = MethodHandles.lookup()
                    .findStatic(DefaultGroovyMethods.class, "interleave", MethodType.methodType(java.util.List.class, java.lang.Iterable.class, java.lang.Iterable.class, boolean.class));
        } catch(Throwable e){throw sneakyThrow(e);}
    }

    public DgmClosure1037 (String name, CachedClass declaringClass, Class returnType, Class[] argumentTypes) {
        super(name, declaringClass, returnType, argumentTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // booleanUnbox turns the boxed args[1] into the primitive flag; invoke does no argument
        // coercion before these casts.
        return DefaultGroovyMethods.interleave((java.lang.Iterable)object, (java.lang.Iterable)args[0], DefaultTypeTransformation.booleanUnbox(args[1]));
    }
    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        // Coercion comes first because the casts and the unboxing below read the coerced array.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.interleave((java.lang.Iterable)object, (java.lang.Iterable)argumentArray[0], DefaultTypeTransformation.booleanUnbox(argumentArray[1]));
    }
    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * Lets the static initializer pass lookup failures on without declaring them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
