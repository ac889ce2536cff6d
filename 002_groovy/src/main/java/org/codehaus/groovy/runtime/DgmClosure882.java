/*
 * Wires findIndexValues on an Iterator receiver into Groovy's meta-method dispatch. The receiver
 * is cast to Iterator and the first argument to Closure, and the Iterator that the static method
 * produces is returned. The call runs through invoke, through doMethodInvoke after coercion, or
 * through a MethodHandle found once when the class is initialized.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure882 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure882(String name, CachedClass cachedClass, Class returnType, Class[] parameterTypes) {
        super(name, cachedClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        // A receiver that is not an Iterator fails here with ClassCastException before the static
        // method runs.
        return DefaultGroovyMethods.findIndexValues((Iterator)object, (Closure)args[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] arguments = this.coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.findIndexValues((Iterator)object, (Closure)arguments[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    static {
        try {
            // The lookup type, returning Iterator and taking Iterator and Closure, must match
            // exactly for findStatic to succeed.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "findIndexValues", MethodType.methodType(Iterator.class, Iterator.class, Closure.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
