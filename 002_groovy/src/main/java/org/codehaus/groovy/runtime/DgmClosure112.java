/*
 * Exposes ArrayGroovyMethods.each(boolean[], Consumer) as a meta-method. The receiver is cast to
 * boolean[] and the first argument to Consumer<Boolean>, and the call returns whatever each
 * returns, declared as boolean[]. getTargetMethodHandle gives callers the same target as a
 * MethodHandle resolved once when the class is initialized.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.Consumer;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure112 extends GeneratedMetaMethod {

    public DgmClosure112(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object receiver, Object[] args) {
        return ArrayGroovyMethods.each((boolean[])receiver, (Consumer<Boolean>)args[0]);
    }

    public final Object doMethodInvoke(Object receiver, Object[] args) {
        args = this.coerceArgumentsToClasses(args);
        return ArrayGroovyMethods.each((boolean[])receiver, (Consumer<Boolean>)args[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static final MethodHandle TARGET;
    static {
        try {
            // The method type names the primitive array class boolean[] for both the parameter and
            // the return, matching each's declared signature exactly; otherwise findStatic fails.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "each", MethodType.methodType(boolean[].class, boolean[].class, Consumer.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T)t; }
}
