/*
 * Exposes IOGroovyMethods.write(Writer, Writable) as a meta method that takes the Writer as
 * receiver and the Writable as its one argument. A MethodHandle for the same static method is
 * resolved once in the static block and returned by getTargetMethodHandle. invoke passes the raw
 * arguments, and doMethodInvoke passes the array produced by coerceArgumentsToClasses. Both
 * rethrow failures unchanged via sneakyThrow.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Writable;

import java.io.Writer;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1589 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(IOGroovyMethods.class, "write", MethodType.methodType(void.class, Writer.class, Writable.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public DgmClosure1589(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    
    public Object invoke(Object object, Object[] args) {
        try {
            // The target returns void, so this path always yields null to the caller.
            IOGroovyMethods.write((java.io.Writer) object, (groovy.lang.Writable) args[0]);return null;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        try {
            // Coercion runs before the casts, so the coerced array, not argumentArray, must hold a
            // Writable at index 0.
            Object[] coercedArgs = coerceArgumentsToClasses(argumentArray);
            IOGroovyMethods.write((java.io.Writer) object, (groovy.lang.Writable) coercedArgs[0]);return null;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }


    public MethodHandle getTargetMethodHandle() {
    return TARGET;
    }
    /**
     * Checked exceptions escape undeclared because the generic cast is erased. The return type
     * only lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
