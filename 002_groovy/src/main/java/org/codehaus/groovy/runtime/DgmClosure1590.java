/*
 * Exposes IOGroovyMethods.writeLine(BufferedWriter, String) as a meta method whose receiver is the
 * BufferedWriter and whose one argument is the String. The static block resolves a MethodHandle to
 * the same static method for getTargetMethodHandle. invoke calls the method with the raw
 * arguments, and doMethodInvoke calls it with coerced ones. Both return null and rethrow failures
 * unchanged through sneakyThrow.
 */
package org.codehaus.groovy.runtime;

import java.io.BufferedWriter;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1590 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // The lookup requires BufferedWriter exactly as the first parameter type, because a
            // plain Writer parameter would not match.
            TARGET = MethodHandles.lookup().findStatic(IOGroovyMethods.class, "writeLine", MethodType.methodType(void.class, BufferedWriter.class, String.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public DgmClosure1590(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    
    public Object invoke(Object object, Object[] args) {
        try {
            // The receiver must be a BufferedWriter, not just any Writer, or the cast throws
            // ClassCastException. The void result becomes null.
            IOGroovyMethods.writeLine((java.io.BufferedWriter) object, (java.lang.String) args[0]);return null;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        try {
            Object[] coercedArgs = coerceArgumentsToClasses(argumentArray);
            // Index 0 of the coerced array must be a String or null, since any other type fails
            // the cast.
            IOGroovyMethods.writeLine((java.io.BufferedWriter) object, (java.lang.String) coercedArgs[0]);return null;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }


    public MethodHandle getTargetMethodHandle() {
    return TARGET;
    }
    /**
     * Rethrows t unchecked through an erased generic cast, and the RuntimeException return type
     * exists only to allow throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
