/*
 * Binds StringGroovyMethods.unexpandLine(CharSequence, int) to a meta method that takes one
 * argument after the receiver. A handle to it is resolved once in the static initializer. invoke
 * and doMethodInvoke both cast the receiver to CharSequence and unbox the first argument to int
 * before the direct call. They differ only in whether the arguments are coerced first.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure2006 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "unexpandLine", MethodType.methodType(String.class, CharSequence.class, int.class));
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    public DgmClosure2006(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        // Expects arguments[0] to already hold a number; for example, intUnbox turns an Integer 4
        // into int 4.
        return StringGroovyMethods.unexpandLine((CharSequence) object, DefaultTypeTransformation.intUnbox(arguments[0]));
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] arguments = coerceArgumentsToClasses(argumentArray);
        // Reads from the coerced array rather than from argumentArray.
        return StringGroovyMethods.unexpandLine((CharSequence) object, DefaultTypeTransformation.intUnbox(arguments[0]));
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
