/*
 * Exposes ArrayGroovyMethods.collate as a runtime meta method for an Object[] receiver with two
 * int arguments and a boolean. Both invoke paths cast the receiver, unbox the arguments in order
 * and call the static method directly. doMethodInvoke first swaps in the result of the inherited
 * coercion. TARGET is a handle to the same method and is resolved once, when the class
 * initializes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure44 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The MethodType must match the collate signature exactly, or findStatic throws and
            // class initialization fails.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "collate", MethodType.methodType(List.class, new Class[]{Object[].class, int.class, int.class, boolean.class}));
        } catch (Throwable e) {
            // Because of the throw, the compiler knows this path never completes, so the final
            // TARGET counts as definitely assigned.
            throw sneakyThrow(e);
        }
    }

    public DgmClosure44(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        return ArrayGroovyMethods.collate((Object[])(object), (int)DefaultTypeTransformation.intUnbox(arguments[0]), (int)DefaultTypeTransformation.intUnbox(arguments[1]), (boolean)DefaultTypeTransformation.booleanUnbox(arguments[2]));
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.collate((Object[])(object), (int)DefaultTypeTransformation.intUnbox(argumentArray[0]), (int)DefaultTypeTransformation.intUnbox(argumentArray[1]), (boolean)DefaultTypeTransformation.booleanUnbox(argumentArray[2]));
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T)e;
    }
}
