/*
 * Wraps DefaultGroovyMethods.flatten(Iterator, Closure) as a meta method with an Iterator
 * receiver. Reflective-style calls go through invoke or doMethodInvoke, which cast and forward the
 * arguments. Handle-based callers use the MethodHandle that the static block resolves.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure928 extends GeneratedMetaMethod {
    
    private final static MethodHandle TARGET;
    static {
        try {
            // The lookup asks for the overload that returns an Iterator, so it selects this
            // Iterator-based flatten by its exact signature and return type.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "flatten", MethodType.methodType(Iterator.class, new Class[]{Iterator.class,Closure.class}));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public DgmClosure928(String name, CachedClass declaringClass, Class<?> returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.flatten((Iterator)object, (Closure)args[0]);
     }
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] coercedArgumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.flatten((Iterator)object, (Closure)coercedArgumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    /**
     * At each call site T is inferred as RuntimeException, so no checked exception has to be
     * declared. The cast is erased, so the original throwable propagates unchanged. The
     * RuntimeException return type exists only so callers can write throw rethrow(t), which tells
     * the compiler the block ends there without assigning TARGET.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T { // rethrows checked exceptions unchecked
        throw (T)e;
    }
}
