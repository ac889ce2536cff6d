/*
 * Exposes DefaultGroovyMethods.collectingMany as a meta-method on an Iterator receiver that takes
 * a single Closure. A handle to that target is resolved once at class load for callers that use
 * getTargetMethodHandle. invoke casts and calls directly, and doMethodInvoke does the same after
 * coerceArgumentsToClasses.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure756 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
          try {
              TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "collectingMany",
                 MethodType.methodType(Iterator.class, new Class[]{Iterator.class, Closure.class}));
          } catch (Throwable e) {
              // Any lookup failure propagates out of class initialization unchanged by rethrow,
              // which throws the given throwable itself.
              throw rethrow(e);
          }
    }

    public DgmClosure756(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    @Override
    public Object invoke(Object object, Object[] arguments) {
        // Only arguments[0] is read, so extra array elements are ignored, while an empty array
        // fails with ArrayIndexOutOfBoundsException.
        return DefaultGroovyMethods.collectingMany((Iterator)object, (Closure)arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argument) {
        // The Closure cast below checks the coerced array, not the caller's raw one.
        Object[] arguments = coerceArgumentsToClasses(argument);
        return DefaultGroovyMethods.collectingMany((Iterator)object, (Closure)arguments[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
