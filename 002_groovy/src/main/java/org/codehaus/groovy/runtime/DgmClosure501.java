/*
 * Exposes ArrayGroovyMethods.takeRight for an Object[] receiver and an int count as a meta-method.
 * invoke unboxes args[0] directly, while doMethodInvoke coerces the arguments before unboxing.
 * getTargetMethodHandle returns the handle found once at class load for the signature Object[]
 * takeRight(Object[], int).
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure501 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    
    static {
        try {
            // The lookup fails if the int parameter is declared as Integer, since findStatic needs
            // an exact match.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "takeRight", MethodType.methodType(Object[].class, Object[].class, int.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public DgmClosure501(String name, CachedClass cachedClass, Class theClass, Class[] parameterTypes) {
        super(name, cachedClass, theClass, parameterTypes);
    }
    
    public Object invoke(final Object object, final Object[] args) {
        // intUnbox turns the boxed argument into the primitive int that takeRight expects.
        return ArrayGroovyMethods.takeRight((Object[]) object, org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation.intUnbox(args[0]));
    }
    
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        final Object[] coercedArguments = this.coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.takeRight((Object[]) object, org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation.intUnbox(coercedArguments[0]));
    }
    
    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    /**
     * Any lookup failure is rethrown unchanged, and the class's static initialization fails with
     * it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T { 
        throw (T) ex; 
    }
}
