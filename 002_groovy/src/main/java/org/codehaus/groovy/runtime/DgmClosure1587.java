/*
 * Exposes IOGroovyMethods.withWriter(Writer, Closure) as a meta method whose receiver is the
 * Writer and whose one argument is the Closure. The static block resolves a MethodHandle to that
 * same static method, and getTargetMethodHandle hands it out. invoke and doMethodInvoke call the
 * method directly, and doMethodInvoke first runs the arguments through coerceArgumentsToClasses.
 * Both paths rethrow any failure unchanged through sneakyThrow.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.Writer;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1587 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // If findStatic finds no static method with exactly this signature, or cannot access
            // it, the exception leaves the static initializer and the class fails to initialize.
            TARGET = MethodHandles.lookup().findStatic(IOGroovyMethods.class, "withWriter", MethodType.methodType(Object.class, Writer.class, Closure.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public DgmClosure1587(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    
    public Object invoke(Object object, Object[] args) {
        try {
            // A receiver that is not a Writer fails the cast with ClassCastException, and an empty
            // args array fails at index 0.
            return (java.lang.Object) IOGroovyMethods.withWriter((java.io.Writer) object, (groovy.lang.Closure) args[0]);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        try {
            Object[] coercedArgs = coerceArgumentsToClasses(argumentArray);
            return (java.lang.Object) IOGroovyMethods.withWriter((java.io.Writer) object, (groovy.lang.Closure) coercedArgs[0]);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }


    public MethodHandle getTargetMethodHandle() {
    return TARGET;
    }
    /**
     * The cast to the erased type parameter lets checked exceptions pass through methods that
     * declare none. The RuntimeException return type exists only so callers can write throw
     * sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
