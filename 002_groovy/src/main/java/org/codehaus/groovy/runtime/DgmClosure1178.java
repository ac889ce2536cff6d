/*
 * Adapts the three-parameter DefaultGroovyMethods.plus(List, int, Object[]) to the meta-method
 * calls, reading args[0] as the int and args[1] as the Object[]. A MethodHandle to that overload
 * is resolved once.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure1178 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // int.class stands for the primitive parameter, so a lookup using Integer.class would
            // not find this method.
            TARGET = MethodHandles.lookup().findStatic(
                DefaultGroovyMethods.class,
                "plus",
                MethodType.methodType(
                    List.class,
                    new Class[]{List.class,int.class,Object[].class}
                )
            );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1178(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        // intUnbox turns the boxed args[0] into the primitive parameter, so Integer 2 becomes 2.
        // args[1] must already be an Object[], so a List in that slot fails the cast.
        return DefaultGroovyMethods.plus((List)object,DefaultTypeTransformation.intUnbox(args[0]),(Object[])args[1]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        // An array shorter than two elements fails at argumentArray[1] after coercion.
        return DefaultGroovyMethods.plus((List)object,DefaultTypeTransformation.intUnbox(argumentArray[0]),(Object[])argumentArray[1]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
