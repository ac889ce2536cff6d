/*
 * Exposes ArrayGroovyMethods.average(long[]), which returns a BigDecimal, as a generated meta
 * method. The reflective paths call average directly, and the handle path uses TARGET, which is
 * looked up once at class initialization.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.math.BigDecimal;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure30 extends GeneratedMetaMethod {
   public DgmClosure30(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
      super(name, declaringClass, returnType, parameterTypes);
   }

   public Object invoke(Object object, Object[] arguments) {
      return ArrayGroovyMethods.average((long[])object);
   }

   public final Object doMethodInvoke(Object object, Object[] argumentArray) {
      coerceArgumentsToClasses(argumentArray);
      // average takes only the receiver, so nothing from the coerced arguments is passed on.
      return ArrayGroovyMethods.average((long[])object);
   }

   public MethodHandle getTargetMethodHandle() {
      return TARGET;
   }

   private static final MethodHandle TARGET;

   static {
      try {
         // The requested type, BigDecimal returned for a long[] parameter, must match average
         // exactly, or findStatic throws and initialization fails.
         TARGET = MethodHandles.lookup()
            .findStatic(
               ArrayGroovyMethods.class,
               "average",
               MethodType.methodType(BigDecimal.class, new Class[]{long[].class})
            );
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Rethrows any throwable without declaring it as checked
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
      // T is erased, so this cast never fails and t propagates unchanged; the return type only
      // lets callers write throw.
      throw (T)t;
   }
}
