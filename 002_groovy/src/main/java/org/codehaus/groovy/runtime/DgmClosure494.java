/*
 * Exposes the float-array tail operation of ArrayGroovyMethods as a meta-method. Both invoke and
 * doMethodInvoke cast the receiver to float[] and call the static method directly.
 * getTargetMethodHandle returns a handle to that same method, which is resolved once when the
 * class loads.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure494 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    
    static {
        try {
            // The method type must match float[] tail(float[]) exactly, or class initialization
            // fails.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "tail", MethodType.methodType(float[].class, float[].class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public DgmClosure494(String name, CachedClass cachedClass, Class theClass, Class[] parameterTypes) {
        super(name, cachedClass, theClass, parameterTypes);
    }
    
    public Object invoke(final Object object, final Object[] args) {
        // The method takes no arguments, so args is never read.
        return ArrayGroovyMethods.tail((float[]) object);
    }
    
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        this.coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.tail((float[]) object);
    }
    
    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    /**
     * T is inferred as RuntimeException at the call site, so checked lookup exceptions escape the
     * static block undeclared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T { 
        throw (T) ex; 
    }
}
