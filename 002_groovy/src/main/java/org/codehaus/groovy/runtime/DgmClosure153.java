/*
 * Dispatches find on an Object array receiver with a Predicate argument to the static
 * ArrayGroovyMethods.find and returns whatever element that method yields. invoke casts the
 * argument as given, while doMethodInvoke first coerces it to the parameter class. TARGET caches a
 * handle to the same static method.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.Predicate;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure153 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
      try {
         // Naming Object[] and Predicate makes findStatic select this overload; a failed lookup
         // surfaces during class initialization through sneakyThrow.
         TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "find", MethodType.methodType(Object.class, new Class[] {Object[].class, Predicate.class}));
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
    }
    
    public DgmClosure153(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        
        // With no try block here, exceptions from find propagate as they are, including a
        // ClassCastException when the receiver is not an Object array.
        return ArrayGroovyMethods.find((Object[])object, (Predicate)args[0]);
        
    }

    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        
        Object[] argumentArray1 = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.find((Object[])object, (Predicate)argumentArray1[0]);
        
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
