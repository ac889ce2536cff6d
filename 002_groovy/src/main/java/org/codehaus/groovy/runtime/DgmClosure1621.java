/*
 * Binds the static onExit helper, which takes a Process and a Closure and returns a Process, as a
 * meta-method on Process. TARGET holds the resolved handle for callers that dispatch through
 * getTargetMethodHandle. invoke and doMethodInvoke call the helper directly, the latter only after
 * coercing the arguments to the declared parameter classes.
 */
package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1621 extends GeneratedMetaMethod {
    private static final java.lang.invoke.MethodHandle TARGET;
    static {
        try {
            TARGET = java.lang.invoke.MethodHandles.lookup().findStatic(ProcessGroovyMethods.class, "onExit", java.lang.invoke.MethodType.methodType(java.lang.Process.class, java.lang.Process.class, groovy.lang.Closure.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1621(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(final Object object, final Object[] arguments) {
        // No try block is needed here because the target declares no checked exceptions;
        // arguments[0] must be a Closure or the cast fails.
        return ProcessGroovyMethods.onExit((java.lang.Process) object, (groovy.lang.Closure) arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(final Object object, final Object[] argumentArray) {
        final Object[] arguments = coerceArgumentsToClasses(argumentArray);
        return ProcessGroovyMethods.onExit((java.lang.Process) object, (groovy.lang.Closure) arguments[0]);
    }

    @Override
    public java.lang.invoke.MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T { //T inferred from input is RuntimeException but can be anything covariant with Throwable
        throw (T) throwable;
    }
}
