/*
 * Exposes ArrayGroovyMethods.getAt(char[], IntRange) as a meta-method that takes a char array
 * receiver and one IntRange argument and returns a List. The direct paths cast and call the static
 * method, and doMethodInvoke coerces the arguments first. The handle built at class initialization
 * is what getTargetMethodHandle returns, and it is the same for every instance.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.IntRange;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure200 extends GeneratedMetaMethod {
    private final static MethodHandle TARGET;
    
    public DgmClosure200(String name, CachedClass declarer, Class returnType, Class[] parameters) {
        super(name, declarer, returnType, parameters);
    }
    
    public Object invoke(Object object, Object[] args) {
        return ArrayGroovyMethods.getAt((char[]) object, (groovy.lang.IntRange) args[0]);
    }
    
    public final Object doMethodInvoke(Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);
        return ArrayGroovyMethods.getAt((char[]) object, (groovy.lang.IntRange) args[0]);
    }
    
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    // Rethrows any throwable unchanged, bypassing checked exception rules
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged; this method never
        // returns, and its RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
    
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "getAt", MethodType.methodType(java.util.List.class, char[].class, IntRange.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

}
