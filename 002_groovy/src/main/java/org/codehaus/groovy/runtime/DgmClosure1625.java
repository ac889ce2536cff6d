/*
 * Exposes the static toProcessBuilder helper, which turns a String array into a ProcessBuilder, as
 * a meta-method whose receiver is the array itself. The target takes no parameter besides the
 * receiver, so neither invoke nor doMethodInvoke reads the arguments array.
 */
package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1625 extends GeneratedMetaMethod {
    private static final java.lang.invoke.MethodHandle TARGET;
    static {
        try {
            TARGET = java.lang.invoke.MethodHandles.lookup().findStatic(ProcessGroovyMethods.class, "toProcessBuilder", java.lang.invoke.MethodType.methodType(java.lang.ProcessBuilder.class, java.lang.String[].class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1625(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(final Object object, final Object[] arguments) {
        // A receiver that is not a String[] causes a ClassCastException here.
        return ProcessGroovyMethods.toProcessBuilder((java.lang.String[]) object);
    }

    @Override
    public final Object doMethodInvoke(final Object object, final Object[] argumentArray) {
        // The coerced array is discarded because no argument is passed on; only the receiver is
        // used.
        coerceArgumentsToClasses(argumentArray);
        return ProcessGroovyMethods.toProcessBuilder((java.lang.String[]) object);
    }

    @Override
    public java.lang.invoke.MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T { //T inferred from input is RuntimeException but can be anything covariant with Throwable
        throw (T) throwable;
    }
}
