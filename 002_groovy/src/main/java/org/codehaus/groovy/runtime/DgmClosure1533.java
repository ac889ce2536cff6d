/*
 * Bridges a filterLine call on an InputStream receiver, taking a Writer and a Closure, to the void
 * IOGroovyMethods.filterLine overload whose second parameter is the Writer. Both call paths return
 * null, and any Throwable from the call is rethrown unchanged through sneakyThrow. TARGET caches
 * the matching static handle.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.InputStream;
import java.io.Writer;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1533 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
      try {
         // The three-parameter void signature distinguishes this overload from the Reader variant
         // that returns a Writable.
         TARGET = MethodHandles.lookup().findStatic(IOGroovyMethods.class, "filterLine", MethodType.methodType(void.class, new Class[] {InputStream.class, Writer.class, Closure.class}));
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
    }
    
    public DgmClosure1533(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        try {
        // Argument order follows the target: args[0] is the Writer and args[1] is the Closure, and
        // null is returned because the target is void.
        IOGroovyMethods.filterLine((InputStream)object, (Writer)args[0], (Closure)args[1]);return null;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        try {
        Object[] argumentArray1 = coerceArgumentsToClasses(argumentArray);
        // This is the same call made after coercion, so the arguments are converted to the Writer
        // and Closure parameter classes before the casts.
        IOGroovyMethods.filterLine((InputStream)object, (Writer)argumentArray1[0], (Closure)argumentArray1[1]);return null;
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
