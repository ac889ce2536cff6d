/*
 * Adapts DefaultGroovyMethods.tapEvery(Iterator, int, Closure) to the GeneratedMetaMethod calling
 * form. The receiver is cast to Iterator, the first argument is unboxed to int, and the second is
 * cast to Closure. doMethodInvoke runs the arguments through coerceArgumentsToClasses first. The
 * static initializer resolves a MethodHandle for this exact overload once.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure1340 extends GeneratedMetaMethod {
  private static final MethodHandle TARGET;

  public DgmClosure1340(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
    super(name, declaringClass, returnType, parameterTypes);
  }

  public Object invoke(Object object, Object[] arguments) {
    // intUnbox turns the boxed first argument into a primitive int, so an Integer 3 becomes 3. The
    // closure is read from index 1, so arguments needs at least two elements.
    return DefaultGroovyMethods.tapEvery((Iterator)object, DefaultTypeTransformation.intUnbox(arguments[0]), (Closure)arguments[1]);
  }

  public final Object doMethodInvoke(Object object, Object[] arguments) {
    arguments = this.coerceArgumentsToClasses(arguments);
    return DefaultGroovyMethods.tapEvery((Iterator)object, DefaultTypeTransformation.intUnbox(arguments[0]), (Closure)arguments[1]);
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
      // Integer.TYPE is primitive int, matching the unboxed middle parameter rather than Integer.
      TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "tapEvery", MethodType.methodType(Iterator.class, new Class[]{Iterator.class, Integer.TYPE, Closure.class}));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
}
