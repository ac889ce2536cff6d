/*
 * Bridges DefaultGroovyMethods.union(SortedSet, Iterable, Comparator) into meta-method dispatch.
 * The receiver must be a SortedSet, and the argument array holds the Iterable at index 0 and the
 * Comparator at index 1. Calls go through invoke, through doMethodInvoke after argument coercion,
 * or through the cached TARGET handle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Comparator;
import java.util.SortedSet;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1419 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class,"union",MethodType.methodType(SortedSet.class,new Class[]{SortedSet.class,Iterable.class,Comparator.class}));
        }catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public DgmClosure1419(String name, CachedClass declaringClass, Class ret, Class[] args) {
        super(name, declaringClass, ret, args);
    }
    
    public Object invoke(Object groovyObject, Object[] args) {
        // A wrong argument type fails here with ClassCastException, and fewer than two arguments
        // fail with ArrayIndexOutOfBoundsException.
        return DefaultGroovyMethods.union((SortedSet)groovyObject,(Iterable)args[0],(Comparator)args[1]);
    }
    
    public final Object doMethodInvoke(Object object,Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.union((SortedSet)object,(Iterable)argumentArray[0],(Comparator)argumentArray[1]);
    }
    
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    /**
     * Declared to return RuntimeException so callers can write throw sneakyThrow(e) and the
     * compiler sees that TARGET is assigned on every path; the unchecked cast lets a checked
     * exception escape undeclared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T)e;
    }
}
