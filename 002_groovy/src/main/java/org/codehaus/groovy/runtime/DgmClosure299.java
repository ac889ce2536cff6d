/*
 * Exposes ArrayGroovyMethods.isSorted(int[]) as a generated meta method. Both invoke paths cast
 * the receiver to int[] and call isSorted directly, while getTargetMethodHandle returns a handle
 * to the same method, which is resolved once when the class initializes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure299 extends GeneratedMetaMethod {
   public DgmClosure299(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
      super(name, declaringClass, returnType, parameterTypes);
   }

   public Object invoke(Object object, Object[] arguments) {
      // The receiver must be an int[] or the cast throws ClassCastException; the boolean result is
      // boxed to Boolean.
      return ArrayGroovyMethods.isSorted((int[])object);
   }

   public final Object doMethodInvoke(Object object, Object[] argumentArray) {
      // isSorted takes only the receiver, so nothing from the coerced arguments is used.
      coerceArgumentsToClasses(argumentArray);
      return ArrayGroovyMethods.isSorted((int[])object);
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
               "isSorted",
               MethodType.methodType(boolean.class, new Class[]{int[].class})
            );
      } catch (Throwable t) {
         // A failed lookup escapes the static initializer, so the class fails to initialize.
         throw sneakyThrow(t);
      }
   }

   // Rethrows any throwable without declaring it as checked
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
      throw (T)t;
   }
}
