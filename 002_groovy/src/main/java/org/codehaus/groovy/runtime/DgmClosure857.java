/*
 * Exposes the static find over an Iterator with a Predicate as a Groovy meta method, where the
 * iterator is the receiver and the predicate is the only argument. The static block resolves a
 * method handle for that target once per class load. invoke passes the arguments straight through,
 * while doMethodInvoke first coerces them to the parameter classes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;
import java.util.function.Predicate;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Generated meta method for {@link DefaultGroovyMethods#find(Iterator,Predicate)}.
 */
public class DgmClosure857 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The method type must match the declared return and parameter types exactly, or the
            // lookup throws and class initialization aborts.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "find",
                    MethodType.methodType(Object.class, Iterator.class, Predicate.class));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public DgmClosure857(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.find((Iterator) object, (Predicate) args[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        return DefaultGroovyMethods.find((Iterator) object, (Predicate) coerceArgumentsToClasses(argumentArray)[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows the given throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
