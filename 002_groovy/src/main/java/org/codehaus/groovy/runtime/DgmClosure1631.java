/*
 * Makes the static waitForProcessOutput helper, which takes a Process and two Appendable values
 * and returns nothing, callable as a meta-method on Process. invoke forwards the raw arguments,
 * while doMethodInvoke first coerces them to the declared classes. Both return null because the
 * helper is void. TARGET gives the same call as a method handle.
 */
package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1631 extends GeneratedMetaMethod {
    private static final java.lang.invoke.MethodHandle TARGET;
    static {
        try {
            TARGET = java.lang.invoke.MethodHandles.lookup().findStatic(ProcessGroovyMethods.class, "waitForProcessOutput", java.lang.invoke.MethodType.methodType(void.class, java.lang.Process.class, java.lang.Appendable.class, java.lang.Appendable.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1631(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(final Object object, final Object[] arguments) {
        // arguments[0] and arguments[1] are passed in order as the two Appendable parameters, so
        // swapping them swaps which Appendable receives which output; fewer than two arguments
        // throws ArrayIndexOutOfBoundsException.
        ProcessGroovyMethods.waitForProcessOutput((java.lang.Process) object, (java.lang.Appendable) arguments[0], (java.lang.Appendable) arguments[1]);
        return null;
    }

    @Override
    public final Object doMethodInvoke(final Object object, final Object[] argumentArray) {
        final Object[] arguments = coerceArgumentsToClasses(argumentArray);
        ProcessGroovyMethods.waitForProcessOutput((java.lang.Process) object, (java.lang.Appendable) arguments[0], (java.lang.Appendable) arguments[1]);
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
