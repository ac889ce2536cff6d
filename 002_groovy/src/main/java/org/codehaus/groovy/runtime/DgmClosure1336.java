/*
 * Adapts DefaultGroovyMethods.takeWhile(SortedSet, Closure) to the GeneratedMetaMethod calling
 * form, casting the receiver to SortedSet and the first argument to Closure. invoke calls the
 * target with the arguments as given. doMethodInvoke converts them first. The static initializer
 * resolves a matching MethodHandle once, and getTargetMethodHandle returns it.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.SortedSet;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1336 extends GeneratedMetaMethod {
  private static final MethodHandle TARGET;

  public DgmClosure1336(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
    super(name, declaringClass, returnType, parameterTypes);
  }

  public Object invoke(Object object, Object[] arguments) {
    return DefaultGroovyMethods.takeWhile((SortedSet)object, (Closure)arguments[0]);
  }

  public final Object doMethodInvoke(Object object, Object[] arguments) {
    arguments = this.coerceArgumentsToClasses(arguments);
    // This call runs after coerceArgumentsToClasses, so the Closure cast applies to the converted
    // argument rather than the raw one.
    return DefaultGroovyMethods.takeWhile((SortedSet)object, (Closure)arguments[0]);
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
      TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "takeWhile", MethodType.methodType(SortedSet.class, new Class[]{SortedSet.class, Closure.class}));
    } catch (Throwable throwable) {
      // rethrow never returns normally. The throw keyword only lets the compiler see that the
      // block ends abruptly, so TARGET counts as definitely assigned.
      throw rethrow(throwable);
    }
  }
}
