/*
 * Wires IOGroovyMethods.transformChar(Reader, Writer, Closure) into a GeneratedMetaMethod: the
 * Reader is the receiver, and the Writer and Closure are the two arguments. A MethodHandle to the
 * void helper is resolved once at class initialization. invoke casts the raw arguments and returns
 * null, and doMethodInvoke does the same after coercing the arguments to the declared parameter
 * classes.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.Reader;
import java.io.Writer;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Dispatcher for method IOGroovyMethods.transformChar(Reader, Writer, Closure)
 */
public class DgmClosure1570 extends GeneratedMetaMethod {
    
    /**
     * Static and final, so one handle is shared by every instance, and getTargetMethodHandle hands
     * out that same object.
     */
    private static final MethodHandle TARGET;
    
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(IOGroovyMethods.class, "transformChar", MethodType.methodType(void.class, Reader.class, Writer.class, Closure.class));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public DgmClosure1570(String name, CachedClass cachedClass, Class returnType, Class[] parameters) {
        super(name, cachedClass, returnType, parameters);
    }
    
    @Override
    public Object invoke(Object object, Object[] arguments) {
        try {
            IOGroovyMethods.transformChar((Reader) object, (Writer) arguments[0], (Closure) arguments[1]);
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments){
        try {
            arguments = coerceArgumentsToClasses(arguments);
            IOGroovyMethods.transformChar((Reader) object, (Writer) arguments[0], (Closure) arguments[1]);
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
        // Thrown through an unchecked cast, so checked exceptions from the helper or the lookup
        // reach the caller without wrapping.
        throw (T) throwable;
    }
}
