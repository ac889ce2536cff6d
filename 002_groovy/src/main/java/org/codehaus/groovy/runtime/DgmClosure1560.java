/*
 * Wires IOGroovyMethods.readLines(InputStream) into a GeneratedMetaMethod, with the stream as
 * receiver and no further arguments. The target MethodHandle is looked up once in the static
 * initializer. invoke and doMethodInvoke both call the helper directly, and each passes any
 * Throwable it raises to the caller unchanged through rethrow.
 */
package org.codehaus.groovy.runtime;

import java.io.InputStream;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Dispatcher for method IOGroovyMethods.readLines(InputStream)
 */
public class DgmClosure1560 extends GeneratedMetaMethod {
    
    private static final MethodHandle TARGET;
    
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(IOGroovyMethods.class, "readLines", MethodType.methodType(List.class, InputStream.class));
        } catch (Throwable t) {
            // If the lookup fails, the static initializer ends by throwing, so the class fails to
            // initialize and no instance can be built.
            throw rethrow(t);
        }
    }
    
    public DgmClosure1560(String name, CachedClass cachedClass, Class returnType, Class[] parameters) {
        super(name, cachedClass, returnType, parameters);
    }
    
    @Override
    public Object invoke(Object object, Object[] arguments) {
        try {
            return IOGroovyMethods.readLines((InputStream) object);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments){
        try {
            // readLines takes no arguments beyond the receiver, so the coerced array is not read
            // afterwards.
            coerceArgumentsToClasses(arguments);
            return IOGroovyMethods.readLines((InputStream) object);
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
