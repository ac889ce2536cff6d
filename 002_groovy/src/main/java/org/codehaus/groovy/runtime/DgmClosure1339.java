/*
 * Adapts DefaultGroovyMethods.tapEvery(Iterator, Closure) to the GeneratedMetaMethod calling form,
 * with the receiver as the Iterator and the first argument as the Closure. The result comes back
 * as the Iterator the target returns. doMethodInvoke converts the arguments before casting; invoke
 * does not. The matching MethodHandle is resolved once in the static initializer.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1339 extends GeneratedMetaMethod {
  private static final MethodHandle TARGET;

  public DgmClosure1339(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
    super(name, declaringClass, returnType, parameterTypes);
  }

  public Object invoke(Object object, Object[] arguments) {
    // An empty arguments array throws ArrayIndexOutOfBoundsException. A receiver that is not an
    // Iterator throws ClassCastException.
    return DefaultGroovyMethods.tapEvery((Iterator)object, (Closure)arguments[0]);
  }

  public final Object doMethodInvoke(Object object, Object[] arguments) {
    arguments = this.coerceArgumentsToClasses(arguments);
    return DefaultGroovyMethods.tapEvery((Iterator)object, (Closure)arguments[0]);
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
      // The two-parameter MethodType picks the tapEvery overload without an int count; the
      // three-parameter overload is bound in DgmClosure1340.
      TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "tapEvery", MethodType.methodType(Iterator.class, new Class[]{Iterator.class, Closure.class}));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
}
