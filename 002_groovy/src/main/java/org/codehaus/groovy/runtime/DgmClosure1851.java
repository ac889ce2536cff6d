/*
 * Adapts the eachLine helper that takes an int before its Closure to Groovy's meta-method
 * dispatch. Argument order matters: index 0 is unboxed to int and index 1 is cast to Closure,
 * matching the parameter order in the handle's MethodType. doMethodInvoke first coerces the
 * arguments to the declared classes, while invoke uses them as passed. Both rethrow failures
 * unwrapped.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure1851 extends GeneratedMetaMethod {
   private static final MethodHandle TARGET;

   public DgmClosure1851(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
      super(name, declaringClass, returnType, parameters);
   }

   @Override
   public Object invoke(Object object, Object[] args) {
      try {
         return StringGroovyMethods.eachLine((CharSequence)object, DefaultTypeTransformation.intUnbox(args[0]), (Closure)args[1]);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public final Object doMethodInvoke(Object object, Object[] argumentArray) {
      try {
         Object[] arguments = this.coerceArgumentsToClasses(argumentArray);
         return StringGroovyMethods.eachLine((CharSequence)object, DefaultTypeTransformation.intUnbox(arguments[0]), (Closure)arguments[1]);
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
         // Integer.TYPE is the primitive int class, so the lookup finds the int overload and not
         // one taking Integer. A mismatch would make class initialization fail.
         TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "eachLine", MethodType.methodType(Object.class, CharSequence.class, Integer.TYPE, Closure.class));
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows any throwable without having to declare it.
   private static<T extends Throwable> T sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
   }
}
