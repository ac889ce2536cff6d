/*
 * Adapts the static float-array eachWithIndex of ArrayGroovyMethods to the meta-method interface:
 * the receiver is cast to float[], the first argument is cast to Closure, and the array is
 * returned. A method handle to the same target is looked up once, when the class initializes, and
 * getTargetMethodHandle returns it.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure122 extends GeneratedMetaMethod {

  private static final MethodHandle TARGET;
  static {
    try {
      // The lookup must match the exact signature float[] (float[], Closure); if it finds no such
      // method, it throws and class initialization fails.
      TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class,"eachWithIndex",MethodType.methodType(float[].class,new Class[]{float[].class,Closure.class}));
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public DgmClosure122(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
     super(name, declaringClass, returnType, parameterTypes);
  }

  @Override
  public Object invoke(Object object, Object[] arguments) {
      return  ArrayGroovyMethods.eachWithIndex((float[])object,(Closure)(arguments[0])) ;
  }
  
  // Rethrows any throwable without declaring it.
  @SuppressWarnings({ "unchecked" })
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
  		throw (T) t;
  }

  @Override
  public final Object doMethodInvoke(Object object, Object[] argumentArray) {
    // The caller's values pass through coerceArgumentsToClasses before the casts below; invoke
    // skips this step.
    argumentArray = coerceArgumentsToClasses(argumentArray);
    return  ArrayGroovyMethods.eachWithIndex((float[])object,(Closure)(argumentArray[0])) ;
  }


  @Override
  public MethodHandle getTargetMethodHandle() {
    return TARGET;
  }


}
