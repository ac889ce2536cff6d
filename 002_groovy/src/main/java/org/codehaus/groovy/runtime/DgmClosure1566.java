/*
 * Wires IOGroovyMethods.splitEachLine(Reader, String, Closure) into a GeneratedMetaMethod: the
 * Reader is the receiver, followed by a String argument and then a Closure argument. The
 * MethodHandle is found once at class initialization and returned by getTargetMethodHandle. invoke
 * and doMethodInvoke call the helper directly, the latter after coercing the arguments to the
 * declared parameter classes.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.Reader;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Dispatcher for method IOGroovyMethods.splitEachLine(Reader, String, Closure)
 */
public class DgmClosure1566 extends GeneratedMetaMethod {
    
    private static final MethodHandle TARGET;
    
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(IOGroovyMethods.class, "splitEachLine", MethodType.methodType(Object.class, Reader.class, String.class, Closure.class));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public DgmClosure1566(String name, CachedClass cachedClass, Class returnType, Class[] parameters) {
        super(name, cachedClass, returnType, parameters);
    }
    
    @Override
    public Object invoke(Object object, Object[] arguments) {
        try {
            // Argument order is fixed: index 0 must be the String and index 1 the Closure,
            // otherwise a ClassCastException is thrown.
            return IOGroovyMethods.splitEachLine((Reader) object, (String) arguments[0], (Closure) arguments[1]);
        } catch (Throwable t) {
            // Any Throwable from the helper is rethrown as is, not wrapped.
            throw rethrow(t);
        }
    }
    
    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments){
        try {
            arguments = coerceArgumentsToClasses(arguments);
            return IOGroovyMethods.splitEachLine((Reader) object, (String) arguments[0], (Closure) arguments[1]);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
