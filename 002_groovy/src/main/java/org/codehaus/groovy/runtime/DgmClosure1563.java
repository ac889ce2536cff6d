/*
 * Wires IOGroovyMethods.setBytes(OutputStream, byte[]) into a GeneratedMetaMethod, with the stream
 * as receiver and a byte array as the only argument. A MethodHandle to the void helper is resolved
 * once at class load. invoke casts the raw argument, while doMethodInvoke first coerces it to the
 * declared parameter class.
 */
package org.codehaus.groovy.runtime;

import java.io.OutputStream;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Dispatcher for method IOGroovyMethods.setBytes(OutputStream, byte[])
 */
public class DgmClosure1563 extends GeneratedMetaMethod {
    
    private static final MethodHandle TARGET;
    
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(IOGroovyMethods.class, "setBytes", MethodType.methodType(void.class, OutputStream.class, byte[].class));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public DgmClosure1563(String name, CachedClass cachedClass, Class returnType, Class[] parameters) {
        super(name, cachedClass, returnType, parameters);
    }
    
    @Override
    public Object invoke(Object object, Object[] arguments) {
        try {
            IOGroovyMethods.setBytes((OutputStream) object, (byte[]) arguments[0]);
            // The target returns void, so the meta-method reports null as its result.
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments){
        try {
            // The reassignment makes the cast below read whatever coerceArgumentsToClasses
            // returns, not the caller's original array.
            arguments = coerceArgumentsToClasses(arguments);
            IOGroovyMethods.setBytes((OutputStream) object, (byte[]) arguments[0]);
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so the throwable itself is thrown without
        // wrapping.
        throw (T) throwable;
    }
}
