/*
 * Exposes DefaultGroovyMethods.minus(Iterable, Object) as a meta-method. The receiver is cast to
 * Iterable and the single argument is passed uncast as Object, so any value is accepted at this
 * layer. invoke calls the target directly, doMethodInvoke calls it after coercing the arguments,
 * and getTargetMethodHandle returns a handle looked up once at class load.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1122 extends GeneratedMetaMethod {

    public DgmClosure1122(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object receiver, Object[] args) {
        return DefaultGroovyMethods.minus((Iterable<Object>)receiver, args[0]);
    }

    public final Object doMethodInvoke(Object receiver, Object[] args) {
        args = this.coerceArgumentsToClasses(args);
        return DefaultGroovyMethods.minus((Iterable<Object>)receiver, args[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "minus", MethodType.methodType(Collection.class, Iterable.class, Object.class));
        } catch (Throwable e) {
            // A failed lookup escapes the static initializer unchanged, so loading this class
            // fails rather than leaving TARGET unset.
            throw sneakyThrow(e);
        }
    }
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T)t; }
}
