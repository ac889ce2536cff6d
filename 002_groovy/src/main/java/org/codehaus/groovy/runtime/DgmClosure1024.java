/*
 * Binds the static DefaultGroovyMethods.injectAll(Iterable, BinaryOperator) as a meta method, with
 * the method handle looked up once at class load. Both invoke paths cast the receiver to Iterable
 * and the first argument to BinaryOperator before calling the helper. getTargetMethodHandle
 * returns the cached handle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;
import java.util.function.BinaryOperator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1024 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
         try {       
         // This overload returns List, while the Iterator variant returns Iterator, and the exact
         // MethodType selects between them.
         TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "injectAll", MethodType.methodType(List.class, new Class[] {Iterable.class, BinaryOperator.class}));
        } catch(Throwable t){
            throw rethrow(t);  
        } 
    }
    public DgmClosure1024(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.injectAll((Iterable)object, (BinaryOperator)args[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // The coerced array replaces the caller's array before index 0 is read.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.injectAll((Iterable)object, (BinaryOperator)argumentArray[0]);
    }

     @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    /**
     * Rethrows the lookup failure unwrapped; declaring RuntimeException as the return type lets
     * the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw  (T) t; }
}
