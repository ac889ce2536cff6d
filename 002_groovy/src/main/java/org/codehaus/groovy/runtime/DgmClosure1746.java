/*
 * Exposes ResourceGroovyMethods.toURI on a CharSequence receiver as a meta method that takes no
 * arguments. invoke and doMethodInvoke both cast the receiver and call the target. A MethodHandle
 * to the same static method is looked up once when the class initializes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.net.URI;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1746 extends GeneratedMetaMethod {
    public DgmClosure1746(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    public Object invoke(Object object, Object[] args) {
        try {
            // The args array is not read here; only the receiver matters, and a receiver that is
            // not a CharSequence raises ClassCastException.
            return ResourceGroovyMethods.toURI((CharSequence) object);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final Object doMethodInvoke(Object object, Object[] args) {
        try {
            this.coerceArgumentsToClasses(args);
            return ResourceGroovyMethods.toURI((CharSequence) object);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    private static final MethodHandle TARGET;
    static {
        try {
            // findStatic needs the exact return and parameter types, here URI from CharSequence; a
            // mismatch makes the lookup throw, and class initialization fails with it.
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "toURI", MethodType.methodType(URI.class, java.lang.CharSequence.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public MethodHandle getTargetMethodHandle() { return TARGET; }
    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
