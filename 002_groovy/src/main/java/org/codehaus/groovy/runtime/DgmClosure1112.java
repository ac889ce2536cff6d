/*
 * Exposes DefaultGroovyMethods.min(Iterator) as a meta-method that needs only the receiver. Both
 * invoke paths cast the receiver to Iterator and return its minimum. getTargetMethodHandle returns
 * a handle to that static method, looked up once at class initialization.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1112 extends GeneratedMetaMethod {

    public DgmClosure1112(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object receiver, Object[] args) {
        return DefaultGroovyMethods.min((Iterator<Object>)receiver);
    }

    public final Object doMethodInvoke(Object receiver, Object[] args) {
        // The coerced array is not used afterwards, since min takes only the receiver.
        this.coerceArgumentsToClasses(args);
        return DefaultGroovyMethods.min((Iterator<Object>)receiver);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static final MethodHandle TARGET;
    static {
        try {
            // The lookup type Object(Iterator) must match min's declared signature exactly, or
            // findStatic throws and class initialization fails.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "min", MethodType.methodType(Object.class, Iterator.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T)t; }
}
