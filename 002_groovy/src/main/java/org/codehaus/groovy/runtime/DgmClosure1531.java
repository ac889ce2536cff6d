/*
 * Maps a filterLine call on a Reader with one Closure argument to the static
 * IOGroovyMethods.filterLine overload that returns a Writable, and hands that Writable back as the
 * result. The direct invoke path casts the arguments as they are, while doMethodInvoke coerces
 * them to the parameter classes first. TARGET exposes the same target as a method handle resolved
 * when the class loads.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;
import groovy.lang.Writable;

import java.io.Reader;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1531 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
      try {
         // The Writable return type and (Reader, Closure) parameters select this overload among
         // the filterLine variants.
         TARGET = MethodHandles.lookup().findStatic(IOGroovyMethods.class, "filterLine", MethodType.methodType(Writable.class, new Class[] {Reader.class, Closure.class}));
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
    }
    
    public DgmClosure1531(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        
        return IOGroovyMethods.filterLine((Reader)object, (Closure)args[0]);
        
    }

    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        
        Object[] argumentArray1 = coerceArgumentsToClasses(argumentArray);
        // The Closure is read from the coerced array rather than the raw argumentArray.
        return IOGroovyMethods.filterLine((Reader)object, (Closure)argumentArray1[0]);
        
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
