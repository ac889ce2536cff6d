/*
 * Binds the static waitForOrKill helper, which takes a Process and a long and returns nothing, as
 * a meta-method on Process. Both invoke paths call the helper directly and return null because the
 * target is void. TARGET carries the same call as a method handle resolved at class
 * initialization.
 */
package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1628 extends GeneratedMetaMethod {
    private static final java.lang.invoke.MethodHandle TARGET;
    static {
        try {
            // void.class and long.class must match the primitive signature exactly, because
            // findStatic does not match a boxed Long parameter against it.
            TARGET = java.lang.invoke.MethodHandles.lookup().findStatic(ProcessGroovyMethods.class, "waitForOrKill", java.lang.invoke.MethodType.methodType(void.class, java.lang.Process.class, long.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1628(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(final Object object, final Object[] arguments) {
        // longUnbox turns the boxed first argument into the primitive long that the helper takes,
        // since the Object array can only hold the value boxed.
        ProcessGroovyMethods.waitForOrKill((java.lang.Process) object, org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation.longUnbox(arguments[0]));
        return null;
    }

    @Override
    public final Object doMethodInvoke(final Object object, final Object[] argumentArray) {
        final Object[] arguments = coerceArgumentsToClasses(argumentArray);
        ProcessGroovyMethods.waitForOrKill((java.lang.Process) object, org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation.longUnbox(arguments[0]));
        return null;
    }

    @Override
    public java.lang.invoke.MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T { //T inferred from input is RuntimeException but can be anything covariant with Throwable
        throw (T) throwable;
    }
}
