/*
 * Adapts the static DefaultGroovyMethods.interleave(Iterator, Iterator) to the meta-method
 * interface: the receiver is the first Iterator and args[0] the second, whether reached through
 * invoke, doMethodInvoke or the cached MethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1034 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // The signature must match exactly, with an Iterator return and two Iterator
            // parameters, or findStatic throws and class initialization fails.
            TARGET = MethodHandles.lookup()
                    .findStatic(DefaultGroovyMethods.class, "interleave", MethodType.methodType(java.util.Iterator.class, java.util.Iterator.class, java.util.Iterator.class));
        } catch(Throwable e){throw sneakyThrow(e);}
    }

    public DgmClosure1034 (String name, CachedClass declaringClass, Class returnType, Class[] argumentTypes) {
        super(name, declaringClass, returnType, argumentTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // Nothing is coerced here, so a receiver or argument that is not an Iterator throws
        // ClassCastException.
        return DefaultGroovyMethods.interleave((java.util.Iterator)object, (java.util.Iterator)args[0]);
    }
    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.interleave((java.util.Iterator)object, (java.util.Iterator)argumentArray[0]);
    }
    @Override
    public MethodHandle getTargetMethodHandle() {
        // Every call returns the same handle, so all callers share one resolved target.
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
