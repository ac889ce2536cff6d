/*
 * Adapts DefaultGroovyMethods.takeWhile(Map, BiPredicate) to the GeneratedMetaMethod calling form.
 * Both invoke paths cast the receiver to Map and the first argument to BiPredicate, then return
 * the target's result unchanged. A MethodHandle to the same static method is resolved once, when
 * the class initializes, and getTargetMethodHandle hands it out.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;
import java.util.function.BiPredicate;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1335 extends GeneratedMetaMethod {
  private static final MethodHandle TARGET;

  public DgmClosure1335(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
    super(name, declaringClass, returnType, parameterTypes);
  }

  public Object invoke(Object object, Object[] arguments) {
    // The arguments are cast as given, so a receiver that is not a Map, or a first argument that
    // is not a BiPredicate, throws ClassCastException.
    return DefaultGroovyMethods.takeWhile((Map)object, (BiPredicate)arguments[0]);
  }

  public final Object doMethodInvoke(Object object, Object[] arguments) {
    arguments = this.coerceArgumentsToClasses(arguments);
    return DefaultGroovyMethods.takeWhile((Map)object, (BiPredicate)arguments[0]);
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
      // The MethodType must match the target's declared signature exactly, Map return type
      // included, or findStatic fails.
      TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "takeWhile", MethodType.methodType(Map.class, new Class[]{Map.class, BiPredicate.class}));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
}
