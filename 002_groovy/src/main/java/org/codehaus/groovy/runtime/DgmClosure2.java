/*
 * Binds ArrayGroovyMethods.any(char[], Closure) as a meta-method whose receiver is a char array
 * and whose single argument is the closure. invoke and doMethodInvoke both call the static method
 * directly, and doMethodInvoke first passes the arguments through coerceArgumentsToClasses. The
 * static block resolves the same method as a MethodHandle for callers that link through
 * getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure2 extends GeneratedMetaMethod {
    private final static MethodHandle TARGET;
    
    public DgmClosure2(String name, CachedClass declarer, Class returnType, Class[] parameters) {
        super(name, declarer, returnType, parameters);
    }
    
    public Object invoke(Object object, Object[] args) {
        // The primitive boolean result is boxed to Boolean to fit the Object return type; args[0]
        // must exist, so an empty array throws ArrayIndexOutOfBoundsException.
        return ArrayGroovyMethods.any((char[]) object, (groovy.lang.Closure) args[0]);
    }
    
    public final Object doMethodInvoke(Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);
        return ArrayGroovyMethods.any((char[]) object, (groovy.lang.Closure) args[0]);
    }
    
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    // Rethrows any throwable unchanged, bypassing checked exception rules
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "any", MethodType.methodType(java.lang.Boolean.TYPE, char[].class, Closure.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

}
