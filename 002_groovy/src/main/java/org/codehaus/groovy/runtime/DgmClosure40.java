/*
 * Exposes the static ArrayGroovyMethods.chop(boolean[], int[]) as a meta-method whose receiver is
 * a boolean array and whose single argument is an int array. It returns the target's List
 * unchanged. The handle is looked up once when the class is initialized, and the direct invoke
 * paths bypass it.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure40 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // A checked lookup failure cannot leave a static initializer directly, so sneakyThrow
            // rethrows it unchecked.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "chop", MethodType.methodType (List.class, boolean[].class, int[].class));
        } catch (Throwable e) {throw sneakyThrow(e);}
    }

    public DgmClosure40(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] args) {
        return ArrayGroovyMethods.chop((boolean[])object, (int[])args[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // After coercion, element 0 must be an int array; any other type fails the cast below.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.chop((boolean[])object, (int[])argumentArray[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // marking method is throwing undeclared throwable
    private static <T extends Throwable>RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
