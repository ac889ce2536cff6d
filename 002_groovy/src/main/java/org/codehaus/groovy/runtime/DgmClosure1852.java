/*
 * Adapts the eachMatch helper, which takes a second CharSequence and a Closure, to Groovy's
 * meta-method dispatch. Both invoke paths cast the receiver and args[0] to CharSequence and
 * args[1] to Closure, and doMethodInvoke coerces the arguments to the declared parameter classes
 * first. Exceptions from the helper propagate as thrown; sneakyThrow is used only by the static
 * initializer.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1852 extends GeneratedMetaMethod {
   private static final MethodHandle TARGET;

   public DgmClosure1852(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
      super(name, declaringClass, returnType, parameters);
   }

   @Override
   public Object invoke(Object object, Object[] args) {
      return StringGroovyMethods.eachMatch((CharSequence)object, (CharSequence)args[0], (Closure)args[1]);
   }

   @Override
   public final Object doMethodInvoke(Object object, Object[] argumentArray) {
      Object[] arguments = this.coerceArgumentsToClasses(argumentArray);
      return StringGroovyMethods.eachMatch((CharSequence)object, (CharSequence)arguments[0], (Closure)arguments[1]);
   }

   @Override
   public MethodHandle getTargetMethodHandle() {
      return TARGET;
   }

   static {
      try {
         // The MethodType lists the return type first, then the three parameters in call order.
         // getTargetMethodHandle hands out this one shared handle.
         TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "eachMatch", MethodType.methodType(CharSequence.class, CharSequence.class, CharSequence.class, Closure.class));
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows any throwable without having to declare it.
   private static<T extends Throwable> T sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
