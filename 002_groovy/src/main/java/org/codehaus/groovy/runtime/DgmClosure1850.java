/*
 * Adapts the character-sequence eachLine helper that takes a Closure to Groovy's meta-method
 * dispatch. Both invoke paths cast the receiver to CharSequence and args[0] to Closure, and
 * doMethodInvoke coerces the arguments first. Any throwable from the call, checked or not, is
 * rethrown unchanged through sneakyThrow rather than wrapped.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1850 extends GeneratedMetaMethod {
   private static final MethodHandle TARGET;

   public DgmClosure1850(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
      super(name, declaringClass, returnType, parameters);
   }

   @Override
   public Object invoke(Object object, Object[] args) {
      try {
         return StringGroovyMethods.eachLine((CharSequence)object, (Closure)args[0]);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public final Object doMethodInvoke(Object object, Object[] argumentArray) {
      try {
         Object[] arguments = this.coerceArgumentsToClasses(argumentArray);
         return StringGroovyMethods.eachLine((CharSequence)object, (Closure)arguments[0]);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public MethodHandle getTargetMethodHandle() {
      return TARGET;
   }

   static {
      try {
         TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "eachLine", MethodType.methodType(Object.class, CharSequence.class, Closure.class));
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows any throwable without having to declare it.
   private static<T extends Throwable> T sneakyThrow(Throwable ex) throws T {
      // The cast to T is erased, so nothing is checked at runtime. T is inferred as an unchecked
      // type at each call site, which is why callers need no throws clause.
      throw (T) ex;
   }
}
