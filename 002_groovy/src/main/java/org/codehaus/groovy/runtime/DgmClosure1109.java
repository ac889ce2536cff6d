/*
 * Exposes DefaultGroovyMethods.metaClass(Class, Closure) as a meta-method. invoke casts the
 * receiver to Class and the first argument to Closure and calls the target directly, while
 * doMethodInvoke does the same after coercing the arguments. getTargetMethodHandle hands out a
 * handle to the same static method, resolved once when the class is initialized.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;
import groovy.lang.MetaClass;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1109 extends GeneratedMetaMethod {

    public DgmClosure1109(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object receiver, Object[] args) {
        return DefaultGroovyMethods.metaClass((Class)receiver, (Closure)args[0]);
    }

    /**
     * Casts the coerced array, not the caller's, so args[0] must come out as a Closure or the cast
     * throws ClassCastException.
     */
    public final Object doMethodInvoke(Object receiver, Object[] args) {
        args = this.coerceArgumentsToClasses(args);
        return DefaultGroovyMethods.metaClass((Class)receiver, (Closure)args[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "metaClass", MethodType.methodType(MetaClass.class, Class.class, Closure.class));
        } catch (Throwable e) {
            // Rethrowing through sneakyThrow lets the compiler treat TARGET as definitely
            // assigned, while a failed lookup makes class initialization fail.
            throw sneakyThrow(e);
        }
    }
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T)t; }
}
