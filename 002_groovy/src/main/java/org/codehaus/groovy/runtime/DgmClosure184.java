/*
 * Adapts the Object-array flatten helper to Groovy's meta-method dispatch. Both invoke and
 * doMethodInvoke call the helper directly on the receiver. getTargetMethodHandle returns a handle
 * that is resolved once when the class initializes. Only the receiver is used, and it must be an
 * Object[] or the cast throws ClassCastException.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure184 extends GeneratedMetaMethod {
   private static final MethodHandle TARGET;

   public DgmClosure184(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
      super(name, declaringClass, returnType, parameters);
   }

   @Override
   public Object invoke(Object object, Object[] args) {
      return ArrayGroovyMethods.flatten((Object[])object);
   }

   @Override
   public final Object doMethodInvoke(Object object, Object[] argumentArray) {
      this.coerceArgumentsToClasses(argumentArray);
      return ArrayGroovyMethods.flatten((Object[])object);
   }

   @Override
   public MethodHandle getTargetMethodHandle() {
      return TARGET;
   }

   static {
      try {
         // The MethodType must match the static signature exactly (List returned, Object[] taken);
         // otherwise findStatic throws and class initialization fails.
         TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "flatten", MethodType.methodType(List.class, Object[].class));
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows any throwable without having to declare it.
   private static<T extends Throwable> T sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
