/*
 * Wraps DefaultGroovyMethods.unique(Collection) as a meta-method that takes no arguments beyond
 * the receiver collection and returns a Collection. Invocation goes through invoke, doMethodInvoke
 * or the TARGET handle resolved at class load.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1420 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class,"unique",MethodType.methodType(Collection.class,new Class[]{Collection.class}));
        }catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public DgmClosure1420(String name, CachedClass declaringClass, Class ret, Class[] args) {
        super(name, declaringClass, ret, args);
    }
    
    public Object invoke(Object groovyObject, Object[] args) {
        // args is not read because unique takes only the receiver; a receiver that is not a
        // Collection fails the cast with ClassCastException.
        return DefaultGroovyMethods.unique((Collection)groovyObject);
    }
    
    public final Object doMethodInvoke(Object object,Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.unique((Collection)object);
    }
    
    /**
     * Returns the same static handle on every call, shared by all instances of this class.
     */
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T)e;
    }
}
