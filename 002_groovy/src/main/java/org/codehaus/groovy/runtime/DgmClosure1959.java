/*
 * Exposes StringGroovyMethods.take, which returns a CharSequence from a CharSequence receiver and
 * an int count, as a generated meta method. A MethodHandle to the same static method is resolved
 * once in the static initializer. invoke and doMethodInvoke both call the method directly, and
 * only doMethodInvoke coerces the arguments first.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure1959 extends GeneratedMetaMethod {
    private final static MethodHandle TARGET;
    static {
        try {
            // The int.class primitive must match the target's parameter, because a handle lookup
            // for a boxed Integer parameter would not find the method.
            TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "take", MethodType.methodType(CharSequence.class,CharSequence.class,int.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public DgmClosure1959(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    public Object invoke(Object target, Object[] args) {
        // intUnbox turns the boxed argument into the primitive int that take expects, so args[0]
        // arrives as an object, not an int.
        return StringGroovyMethods.take((CharSequence) target, DefaultTypeTransformation.intUnbox(args[0]));
    }
    public final Object doMethodInvoke(Object target, Object[] args) {
        args = coerceArgumentsToClasses(args);
        return StringGroovyMethods.take((CharSequence) target, DefaultTypeTransformation.intUnbox(args[0]));
    }
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T { throw (T)throwable; }
}
