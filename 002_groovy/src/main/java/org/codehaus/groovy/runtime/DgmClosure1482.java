/*
 * Exposes zipWithNext as a meta-method on Iterator receivers that take one BiFunction. Calls go
 * through invoke or doMethodInvoke, or through the MethodHandle that is resolved once when the
 * class initialises.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;
import java.util.function.BiFunction;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1482 extends GeneratedMetaMethod {
    private final static MethodHandle TARGET;
    static {
        try {
            // The lookup needs a static zipWithNext(Iterator, BiFunction) that returns Iterator;
            // if the signature changes, class initialisation fails here.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "zipWithNext", MethodType.methodType(Iterator.class, Iterator.class, BiFunction.class));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    public DgmClosure1482(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) { super(name, declaringClass, returnType, parameterTypes); }
    public Object invoke(Object object, Object[] arguments) { return DefaultGroovyMethods.zipWithNext((Iterator)object, (BiFunction)arguments[0]); }
    public final Object doMethodInvoke(Object object, Object[] arguments) { arguments = coerceArgumentsToClasses(arguments); return DefaultGroovyMethods.zipWithNext((Iterator)object, (BiFunction)arguments[0]); }
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    /**
     * T is inferred as RuntimeException at the call site, so a checked lookup exception is
     * rethrown unchanged without a throws clause.
     */
    private static<T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }
}
