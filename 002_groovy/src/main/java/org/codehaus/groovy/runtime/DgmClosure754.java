/*
 * Exposes DefaultGroovyMethods.collecting as a meta-method on an Iterator receiver that takes a
 * BiFunction and an Object. The method handle for that target is looked up once in the static
 * initializer and returned by getTargetMethodHandle. Both invoke paths call the same static
 * method; only doMethodInvoke runs coerceArgumentsToClasses before casting.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;
import java.util.function.BiFunction;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure754 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
          try {
              TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "collecting",
                 MethodType.methodType(Iterator.class, new Class[]{Iterator.class, BiFunction.class, Object.class}));
          } catch (Throwable e) {
              // rethrow never returns normally, and the leading throw tells the compiler this path
              // ends here, so the final TARGET need not be assigned on it.
              throw rethrow(e);
          }
    }

    public DgmClosure754(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    @Override
    public Object invoke(Object object, Object[] arguments) {
        // The second argument is passed through uncast because the target declares it as Object.
        return DefaultGroovyMethods.collecting((Iterator)object, (BiFunction)arguments[0], arguments[1]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argument) {
        // Coercion comes first so the BiFunction cast checks the converted value.
        Object[] arguments = coerceArgumentsToClasses(argument);
        return DefaultGroovyMethods.collecting((Iterator)object, (BiFunction)arguments[0], arguments[1]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
