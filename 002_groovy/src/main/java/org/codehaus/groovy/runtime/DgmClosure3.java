/*
 * Exposes ArrayGroovyMethods.any(double[], Closure) as a generated meta method. It can be reached
 * by direct calls through invoke and doMethodInvoke, or through a method handle resolved once in
 * the static initializer.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure3 extends GeneratedMetaMethod {
   public DgmClosure3(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
      super(name, declaringClass, returnType, parameterTypes);
   }

   public Object invoke(Object object, Object[] arguments) {
      // Uses the raw arguments, so the array needs at least one element and its first must be a
      // Closure or null; otherwise the index or the cast throws.
      return ArrayGroovyMethods.any((double[])object, (Closure)arguments[0]);
   }

   public final Object doMethodInvoke(Object object, Object[] argumentArray) {
      // Unlike invoke, this path reads the closure from the array that coercion returns.
      Object[] coercedArgumentArray = coerceArgumentsToClasses(argumentArray);
      return ArrayGroovyMethods.any((double[])object, (Closure)coercedArgumentArray[0]);
   }

   public MethodHandle getTargetMethodHandle() {
      return TARGET;
   }

   private static final MethodHandle TARGET;

   static {
      try {
         TARGET = MethodHandles.lookup()
            .findStatic(
               ArrayGroovyMethods.class,
               "any",
               MethodType.methodType(boolean.class, new Class[]{double[].class, Closure.class})
            );
      } catch (Throwable t) {
         // A failed lookup leaves the class uninitialized, so neither invoke path nor the handle
         // can be used.
         throw sneakyThrow(t);
      }
   }

   // Rethrows any throwable without declaring it as checked
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
      throw (T)t;
   }
}
