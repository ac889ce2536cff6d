/*
 * Wraps DefaultGroovyMethods.flatten(SortedSet) as a meta method with a SortedSet receiver. invoke
 * and doMethodInvoke cast the receiver and call the static method. The static block resolves a
 * matching MethodHandle once for getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.SortedSet;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure932 extends GeneratedMetaMethod {
    
    private final static MethodHandle TARGET;
    static {
        try {
            // Requesting SortedSet as both return and parameter type picks the SortedSet overload
            // of flatten rather than the List or Collection ones.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "flatten", MethodType.methodType(SortedSet.class, new Class[]{SortedSet.class}));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public DgmClosure932(String name, CachedClass declaringClass, Class<?> returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.flatten((SortedSet)object);
     }
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        coerceArgumentsToClasses(argumentArray);
        // As with invoke, only the receiver reaches flatten. A receiver that is not a SortedSet
        // fails with ClassCastException.
        return DefaultGroovyMethods.flatten((SortedSet)object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T { // rethrows checked exceptions unchecked
        throw (T)e;
    }
}
