/*
 * Exposes DefaultGroovyMethods.remainder(Number, Number) as a meta-method, with the receiver and
 * the single argument cast to Number. Unlike the other entry point, doMethodInvoke coerces only
 * the first argument, through its parameter type's coerceArgument. isValidMethod checks argument
 * types against that same parameter.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1229 extends GeneratedMetaMethod {

  private static final MethodHandle TARGET;
  static {
    try {
      TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class,"remainder",MethodType.methodType(Number.class,new Class[]{Number.class,Number.class}));
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public DgmClosure1229(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
     super(name, declaringClass, returnType, parameterTypes);
  }

  @Override
  public Object invoke(Object object, Object[] arguments) {
      return  DefaultGroovyMethods.remainder((Number)object,(Number)(arguments[0])) ;
  }
  
  // Rethrows any throwable without declaring it.
  @SuppressWarnings({ "unchecked" })
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
  		throw (T) t;
  }

  @Override
  public final Object doMethodInvoke(Object object, Object[] argumentArray) {
    // Only argumentArray[0] is coerced, through the CachedClass of the first declared parameter,
    // because the target takes one argument besides the receiver.
    return  DefaultGroovyMethods.remainder((Number)object,(Number)(getParameterTypes()[0].coerceArgument(argumentArray[0]))) ;
  }

  @Override
  public boolean isValidMethod(Class[] argumentTypes) {
      // A null type array is accepted outright; otherwise argument types {Integer.class} pass,
      // because Number is assignable from Integer.
      return (argumentTypes == null || (getParameterTypes()[0].isAssignableFrom(argumentTypes[0]))) ;
  }

  @Override
  public MethodHandle getTargetMethodHandle() {
    return TARGET;
  }


}
