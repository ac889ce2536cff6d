/*
 * Exposes a static leftShift helper, which takes a Process and an Object and returns a Writer, as
 * a meta-method whose receiver is the Process. The method handle in TARGET is resolved once at
 * class initialization. invoke passes its arguments straight through, while doMethodInvoke first
 * coerces them to the declared parameter classes. Both rethrow any failure unchanged through
 * sneakyThrow.
 */
package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1620 extends GeneratedMetaMethod {
    private static final java.lang.invoke.MethodHandle TARGET;
    static {
        try {
            // The lookup must match the exact static signature (Process, Object) returning Writer;
            // if it cannot be resolved, the error escapes the static initializer and class
            // initialization fails.
            TARGET = java.lang.invoke.MethodHandles.lookup().findStatic(ProcessGroovyMethods.class, "leftShift", java.lang.invoke.MethodType.methodType(java.io.Writer.class, java.lang.Process.class, java.lang.Object.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1620(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(final Object object, final Object[] arguments) {
        try {
            // The receiver cast throws ClassCastException for anything that is not a Process, and
            // an empty arguments array throws ArrayIndexOutOfBoundsException before leftShift
            // runs.
            return ProcessGroovyMethods.leftShift((java.lang.Process) object, arguments[0]);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final Object doMethodInvoke(final Object object, final Object[] argumentArray) {
        try {
            final Object[] arguments = coerceArgumentsToClasses(argumentArray);
            return ProcessGroovyMethods.leftShift((java.lang.Process) object, arguments[0]);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public java.lang.invoke.MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T { //T inferred from input is RuntimeException but can be anything covariant with Throwable
        throw (T) throwable;
    }
}
