/*
 * Adapts the character-sequence drop helper, which takes one int argument, to Groovy's meta-method
 * dispatch. invoke unboxes args[0] as passed, while doMethodInvoke first coerces the array to the
 * declared parameter classes and unboxes that result. Both cast the receiver to CharSequence. A
 * handle to the same helper is resolved once when the class initializes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure1842 extends GeneratedMetaMethod {
   private static final MethodHandle TARGET;

   public DgmClosure1842(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
      super(name, declaringClass, returnType, parameters);
   }

   @Override
   public Object invoke(Object object, Object[] args) {
      return StringGroovyMethods.drop((CharSequence)object, DefaultTypeTransformation.intUnbox(args[0]));
   }

   @Override
   public final Object doMethodInvoke(Object object, Object[] argumentArray) {
      Object[] arguments = this.coerceArgumentsToClasses(argumentArray);
      // For example, an argument array holding Integer 2 reaches drop as the primitive int 2.
      return StringGroovyMethods.drop((CharSequence)object, DefaultTypeTransformation.intUnbox(arguments[0]));
   }

   @Override
   public MethodHandle getTargetMethodHandle() {
      return TARGET;
   }

   static {
      try {
         TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "drop", MethodType.methodType(CharSequence.class, CharSequence.class, Integer.TYPE));
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows any throwable without having to declare it.
   private static<T extends Throwable> T sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
