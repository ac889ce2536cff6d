/*
 * Wraps the static pipeTo helper so that one Process can be piped into another through a
 * meta-method call, which returns a Process. The handle for the (Process, Process) signature is
 * found once, when the class initializes. invoke uses the arguments as given and doMethodInvoke
 * coerces them first. Every failure from the call, checked or unchecked, is rethrown unwrapped.
 */
package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1623 extends GeneratedMetaMethod {
    private static final java.lang.invoke.MethodHandle TARGET;
    static {
        try {
            TARGET = java.lang.invoke.MethodHandles.lookup().findStatic(ProcessGroovyMethods.class, "pipeTo", java.lang.invoke.MethodType.methodType(java.lang.Process.class, java.lang.Process.class, java.lang.Process.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1623(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(final Object object, final Object[] arguments) {
        try {
            // object is the left-hand process and arguments[0] the right-hand one; both are cast,
            // so a non-Process in either position fails before pipeTo runs.
            return ProcessGroovyMethods.pipeTo((java.lang.Process) object, (java.lang.Process) arguments[0]);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final Object doMethodInvoke(final Object object, final Object[] argumentArray) {
        try {
            final Object[] arguments = coerceArgumentsToClasses(argumentArray);
            return ProcessGroovyMethods.pipeTo((java.lang.Process) object, (java.lang.Process) arguments[0]);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public java.lang.invoke.MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T { //T inferred from input is RuntimeException but can be anything covariant with Throwable
        // Because T is erased, the cast does nothing at run time and the original throwable is
        // thrown as it is; the RuntimeException return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) throwable;
    }
}
