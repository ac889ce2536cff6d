/*
 * Routes a call on an ObjectInputStream with one Closure argument to the static
 * IOGroovyMethods.eachObject. Both call paths cast the receiver and the Closure, with
 * doMethodInvoke coercing the arguments to the parameter classes first. Both return null because
 * the target is void. TARGET holds a handle to the same method, looked up once at class load.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.ObjectInputStream;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1529 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
      try {
         // The void return type must match eachObject's signature, or findStatic fails and class
         // initialization aborts.
         TARGET = MethodHandles.lookup().findStatic(IOGroovyMethods.class, "eachObject", MethodType.methodType(void.class, new Class[] {ObjectInputStream.class, Closure.class}));
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
    }
    
    public DgmClosure1529(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        try {
        // eachObject yields nothing, so null is returned to satisfy the Object result.
        IOGroovyMethods.eachObject((ObjectInputStream)object, (Closure)args[0]);return null;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        try {
        Object[] argumentArray1 = coerceArgumentsToClasses(argumentArray);
        // Coercion runs before the cast, so the cast sees arguments already converted to the
        // declared parameter classes.
        IOGroovyMethods.eachObject((ObjectInputStream)object, (Closure)argumentArray1[0]);return null;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
