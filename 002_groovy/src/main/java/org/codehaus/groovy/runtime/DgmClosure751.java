/*
 * Exposes DefaultGroovyMethods.collectValues as a meta-method whose receiver is a Map and whose
 * arguments are a Map and a Function. A static method handle to that same target is resolved once
 * when the class loads. invoke casts the raw arguments and calls the target directly, while
 * doMethodInvoke first passes them through coerceArgumentsToClasses.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;
import java.util.function.Function;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure751 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
          try {
              TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "collectValues",
                 MethodType.methodType(Map.class, new Class[]{Map.class, Map.class, Function.class}));
          } catch (Throwable e) {
              // The throw before the call lets the compiler treat this branch as never completing,
              // so the final TARGET still counts as definitely assigned.
              throw rethrow(e);
          }
    }

    public DgmClosure751(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    @Override
    public Object invoke(Object object, Object[] arguments) {
        // Plain casts: a wrongly typed value fails with ClassCastException, and fewer than two
        // arguments fail with ArrayIndexOutOfBoundsException.
        return DefaultGroovyMethods.collectValues((Map)object, (Map)arguments[0], (Function)arguments[1]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argument) {
        // The casts below apply to the coerced array, not to the array the caller passed.
        Object[] arguments = coerceArgumentsToClasses(argument);
        return DefaultGroovyMethods.collectValues((Map)object, (Map)arguments[0], (Function)arguments[1]);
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
