/*
 * Exposes StringGroovyMethods.getAt(String, int) as a meta-method, forwarding a String receiver
 * and one index argument to that helper by direct call or through a method handle looked up once
 * at class initialization.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure1886 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // The helper takes a primitive int, hence int.class in the handle type.
            TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "getAt", MethodType.methodType(String.class, String.class, int.class));
        } catch (Throwable e) {
            // Throwing the result lets the compiler treat this path as ending, keeping the final
            // TARGET definitely assigned.
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1886(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        // intUnbox turns the boxed argument, say Integer 3, into int 3.
        return StringGroovyMethods.getAt((String) object, DefaultTypeTransformation.intUnbox(args[0]));
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);
        return StringGroovyMethods.getAt((String) object, DefaultTypeTransformation.intUnbox(args[0]));
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
