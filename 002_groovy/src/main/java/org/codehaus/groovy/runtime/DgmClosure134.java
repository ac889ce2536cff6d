/*
 * Adapts ArrayGroovyMethods.equals(long[], long[]) to the GeneratedMetaMethod calling form. The
 * receiver and the first argument are both cast to long[]. The comparison result is returned as an
 * Object. A MethodHandle to the same static method is resolved once, at class initialization, for
 * getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure134 extends GeneratedMetaMethod {
  private static final MethodHandle TARGET;

  public DgmClosure134(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
    super(name, declaringClass, returnType, parameterTypes);
  }

  public Object invoke(Object object, Object[] arguments) {
    // The primitive boolean result is autoboxed to Boolean to fit the Object return type.
    return ArrayGroovyMethods.equals((long[])object, (long[])arguments[0]);
  }

  public final Object doMethodInvoke(Object object, Object[] arguments) {
    arguments = this.coerceArgumentsToClasses(arguments);
    return ArrayGroovyMethods.equals((long[])object, (long[])arguments[0]);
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
      // Boolean.TYPE is the primitive boolean class, so the handle's type returns an unboxed
      // boolean rather than a Boolean.
      TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "equals", MethodType.methodType(Boolean.TYPE, new Class[]{long[].class, long[].class}));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
}
