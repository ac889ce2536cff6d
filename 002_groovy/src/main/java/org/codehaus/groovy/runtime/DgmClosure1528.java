/*
 * Adapts a call on an InputStream receiver with String, int and Closure arguments to the static
 * IOGroovyMethods.eachLine overload. invoke casts the raw arguments directly, while doMethodInvoke
 * first coerces them to the parameter classes. TARGET is resolved once when the class loads and
 * exposes the same method as a handle. Any Throwable from the call is rethrown unchanged through
 * sneakyThrow.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.InputStream;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure1528 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
      try {
         // The exact (InputStream, String, int, Closure) signature picks this overload; if the
         // lookup fails, the error escapes and class initialization fails.
         TARGET = MethodHandles.lookup().findStatic(IOGroovyMethods.class, "eachLine", MethodType.methodType(Object.class, new Class[] {InputStream.class, String.class, int.class, Closure.class}));
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
    }
    
    public DgmClosure1528(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        try {
        // The second argument arrives boxed, so intUnbox turns it into the int that eachLine
        // takes.
        return IOGroovyMethods.eachLine((InputStream)object, (String)args[0], DefaultTypeTransformation.intUnbox(args[1]), (Closure)args[2]);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        try {
        Object[] argumentArray1 = coerceArgumentsToClasses(argumentArray);
        return IOGroovyMethods.eachLine((InputStream)object, (String)argumentArray1[0], DefaultTypeTransformation.intUnbox(argumentArray1[1]), (Closure)argumentArray1[2]);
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
