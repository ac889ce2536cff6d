/*
 * Adapts the static DefaultGroovyMethods.union(Set, Iterable) to the GeneratedMetaMethod contract,
 * so it can run on a Set receiver with one Iterable argument. It can be called reflectively
 * through invoke or doMethodInvoke, or through the method handle resolved once when the class
 * loads.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Set;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1416 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    
    static {
        try {
            // Resolved once, during class initialization; if the lookup fails, the throwable
            // escapes the static block and the class cannot be initialized.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class,"union",MethodType.methodType(Set.class,new Class[]{Set.class,Iterable.class}));
        }catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public DgmClosure1416(String name, CachedClass declaringClass, Class ret, Class[] args) {
        super(name, declaringClass, ret, args);
    }
    
    public Object invoke(Object groovyObject, Object[] args) {
        return DefaultGroovyMethods.union((Set)groovyObject,(Iterable)args[0]);
    }
    
    /**
     * Unlike invoke, the arguments pass through coerceArgumentsToClasses before the casts below.
     */
    public final Object doMethodInvoke(Object object,Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.union((Set)object,(Iterable)argumentArray[0]);
    }
    
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T)e;
    }
}
