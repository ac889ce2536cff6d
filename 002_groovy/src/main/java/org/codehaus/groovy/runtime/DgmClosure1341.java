/*
 * Adapts DefaultGroovyMethods.times(Number, Closure) to the GeneratedMetaMethod calling form,
 * casting the receiver to Number and the first argument to Closure. Because the target returns
 * void, both invoke paths return null after the call. A MethodHandle to the same static method is
 * resolved once, when the class initializes.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1341 extends GeneratedMetaMethod {
  private static final MethodHandle TARGET;

  public DgmClosure1341(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
    super(name, declaringClass, returnType, parameterTypes);
  }

  public Object invoke(Object object, Object[] arguments) {
    DefaultGroovyMethods.times((Number)object, (Closure)arguments[0]);
    // The target returns nothing, so the meta-method reports null as its result.
    return null;
  }

  public final Object doMethodInvoke(Object object, Object[] arguments) {
    arguments = this.coerceArgumentsToClasses(arguments);
    DefaultGroovyMethods.times((Number)object, (Closure)arguments[0]);
    return null;
  }

  public MethodHandle getTargetMethodHandle() {
    return TARGET;
  }

  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T)throwable;
  }

  static {
    try {
      // Void.TYPE marks a void return, so invoking this handle yields no value.
      TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "times", MethodType.methodType(Void.TYPE, new Class[]{Number.class, Closure.class}));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
}
