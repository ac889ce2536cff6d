/*
 * Exposes ArrayGroovyMethods.count over an Object array and a Predicate as a meta method. invoke
 * casts the receiver and first argument directly, doMethodInvoke coerces arguments first, and
 * getTargetMethodHandle returns a handle resolved once when the class initializes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.Predicate;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure85 extends GeneratedMetaMethod {
   private static final MethodHandle TARGET;

   static {
      try {
         // The lookup must match count(Object[], Predicate) returning Number exactly, or
         // findStatic throws and class initialization fails through sneakyThrow.
         TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "count", MethodType.methodType(Number.class, Object[].class, Predicate.class));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public DgmClosure85(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
      super(name, declaringClass, returnType, parameterTypes);
   }

   public Object invoke(Object object, Object[] arguments) {
      return ArrayGroovyMethods.count((Object[])object, (Predicate)arguments[0]);
   }

   public final Object doMethodInvoke(Object object, Object[] arguments) {
      // Unlike invoke, arguments are converted to the declared parameter classes before the
      // Predicate cast.
      Object[] coercedArguments = this.coerceArgumentsToClasses(arguments);
      return ArrayGroovyMethods.count((Object[])object, (Predicate)coercedArguments[0]);
   }

   public MethodHandle getTargetMethodHandle() {
      return TARGET;
   }

   // Rethrows any throwable without the compiler requiring it to be declared.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
