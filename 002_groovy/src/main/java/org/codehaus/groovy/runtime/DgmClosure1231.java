/*
 * Routes removeAll on a Collection with a Closure to DefaultGroovyMethods.removeAll. The target's
 * boolean result is autoboxed to Boolean, because both entry points return Object. The handle to
 * the same static method is resolved once, at class initialization, and getTargetMethodHandle
 * returns it.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1231 extends GeneratedMetaMethod {

  private static final MethodHandle TARGET;
  static {
    try {
      TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class,"removeAll",MethodType.methodType(boolean.class,new Class[]{Collection.class,Closure.class}));
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public DgmClosure1231(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
     super(name, declaringClass, returnType, parameterTypes);
  }

  @Override
  public Object invoke(Object object, Object[] arguments) {
      // invoke casts the raw arguments directly, so an argument that is not a Closure throws
      // ClassCastException here; doMethodInvoke coerces the arguments first.
      return  DefaultGroovyMethods.removeAll((Collection)object,(Closure)(arguments[0])) ;
  }
  
  // Rethrows any throwable without declaring it.
  @SuppressWarnings({ "unchecked" })
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
  		throw (T) t;
  }

  @Override
  public final Object doMethodInvoke(Object object, Object[] argumentArray) {
    argumentArray = coerceArgumentsToClasses(argumentArray);
    return  DefaultGroovyMethods.removeAll((Collection)object,(Closure)(argumentArray[0])) ;
  }


  @Override
  public MethodHandle getTargetMethodHandle() {
    // TARGET is static and final, so every instance returns the same handle.
    return TARGET;
  }


}
