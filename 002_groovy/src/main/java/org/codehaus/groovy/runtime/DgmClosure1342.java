/*
 * Adapts DefaultGroovyMethods.toBigDecimal(Number) to the GeneratedMetaMethod calling form. The
 * receiver is cast to Number and its conversion result is returned. The static initializer
 * resolves a MethodHandle for the same one-parameter method once, for getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.math.BigDecimal;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1342 extends GeneratedMetaMethod {
  private static final MethodHandle TARGET;

  public DgmClosure1342(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
    super(name, declaringClass, returnType, parameterTypes);
  }

  public Object invoke(Object object, Object[] arguments) {
    // Only the receiver is cast, so an object that is not a Number throws ClassCastException.
    return DefaultGroovyMethods.toBigDecimal((Number)object);
  }

  public final Object doMethodInvoke(Object object, Object[] arguments) {
    arguments = this.coerceArgumentsToClasses(arguments);
    return DefaultGroovyMethods.toBigDecimal((Number)object);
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
      // The parameter array holds just Number.class, so the handle takes the receiver as its
      // single argument.
      TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "toBigDecimal", MethodType.methodType(BigDecimal.class, new Class[]{Number.class}));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
}
