/*
 * Bridges a List receiver to DefaultGroovyMethods.putAt with an int index and a value. The target
 * returns void, so both entry points return null. The handle for the same static method is looked
 * up once, when the class initializes, and getTargetMethodHandle returns it.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure1225 extends GeneratedMetaMethod {

  private static final MethodHandle TARGET;
  static {
    try {
      // methodType takes the return type first, so void.class must match the target's void result
      // exactly.
      TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class,"putAt",MethodType.methodType(void.class,new Class[]{List.class,int.class,Object.class}));
    } catch (Throwable e) {
      // The type parameter T lets a checked Throwable leave the static initializer undeclared, and
      // the leading throw tells the compiler this path ends without assigning TARGET.
      throw sneakyThrow(e);
    }
  }

  public DgmClosure1225(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
     super(name, declaringClass, returnType, parameterTypes);
  }

  @Override
  public Object invoke(Object object, Object[] arguments) {
      // intUnbox turns the boxed index into the primitive int the target needs; for example,
      // arguments {2, "x"} store "x" at index 2.
      DefaultGroovyMethods.putAt((List)object,DefaultTypeTransformation.intUnbox(arguments[0]),arguments[1]) ;
    return null;
  }
  
  // Rethrows any throwable without declaring it.
  @SuppressWarnings({ "unchecked" })
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
  		throw (T) t;
  }

  @Override
  public final Object doMethodInvoke(Object object, Object[] argumentArray) {
    argumentArray = coerceArgumentsToClasses(argumentArray);
    DefaultGroovyMethods.putAt((List)object,DefaultTypeTransformation.intUnbox(argumentArray[0]),argumentArray[1]) ;
    return null;
  }


  @Override
  public MethodHandle getTargetMethodHandle() {
    return TARGET;
  }


}
