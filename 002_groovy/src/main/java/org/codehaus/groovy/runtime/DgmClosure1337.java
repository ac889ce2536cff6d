/*
 * Adapts DefaultGroovyMethods.takeWhile(SortedSet, Predicate) to the GeneratedMetaMethod calling
 * form. The receiver becomes the SortedSet and the first argument the Predicate. The result passes
 * back unchanged. A MethodHandle for the same overload is looked up once, at class initialization,
 * and served by getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.SortedSet;
import java.util.function.Predicate;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1337 extends GeneratedMetaMethod {
  private static final MethodHandle TARGET;

  public DgmClosure1337(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
    super(name, declaringClass, returnType, parameterTypes);
  }

  public Object invoke(Object object, Object[] arguments) {
    return DefaultGroovyMethods.takeWhile((SortedSet)object, (Predicate)arguments[0]);
  }

  public final Object doMethodInvoke(Object object, Object[] arguments) {
    // doMethodInvoke is final, so a subclass can change invoke but not this coerce-then-call path.
    arguments = this.coerceArgumentsToClasses(arguments);
    return DefaultGroovyMethods.takeWhile((SortedSet)object, (Predicate)arguments[0]);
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
      // The lookup happens once, during class initialization. If it fails, the exception escapes
      // the initializer and the class cannot be used.
      TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "takeWhile", MethodType.methodType(SortedSet.class, new Class[]{SortedSet.class, Predicate.class}));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
}
