/*
 * Wires ArrayGroovyMethods.findAll(Object[], Predicate) into a GeneratedMetaMethod. A MethodHandle
 * to that helper is resolved once at class initialization. invoke calls the helper on the raw
 * arguments, while doMethodInvoke first coerces the arguments to the declared parameter classes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;
import java.util.function.Predicate;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Dispatcher for method ArrayGroovyMethods.findAll(Object[], Predicate)
 */
public class DgmClosure156 extends GeneratedMetaMethod {
    
    private static final MethodHandle TARGET;
    
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "findAll", MethodType.methodType(List.class, Object[].class, Predicate.class));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public DgmClosure156(String name, CachedClass cachedClass, Class returnType, Class[] parameters) {
        super(name, cachedClass, returnType, parameters);
    }
    
    @Override
    public Object invoke(Object object, Object[] arguments) {
        // There is no coercion here, so arguments[0] must already be a Predicate or the cast
        // throws ClassCastException.
        return ArrayGroovyMethods.findAll((Object[]) object, (Predicate) arguments[0]);
    }
    
    @Override
    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.findAll((Object[]) object, (Predicate) argumentArray[0]);
    }
    
    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    /**
     * T is inferred as RuntimeException at each call site, so any Throwable, checked or not,
     * escapes unchanged without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
