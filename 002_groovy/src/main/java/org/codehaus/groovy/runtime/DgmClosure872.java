/*
 * Wires the no-argument findAll on a Set into Groovy's meta-method dispatch. The receiver is cast
 * to Set and passed directly to DefaultGroovyMethods.findAll, through invoke, through
 * doMethodInvoke, or through a MethodHandle that is resolved once when the class loads.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Set;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure872 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure872(String name, CachedClass cachedClass, Class returnType, Class[] parameterTypes) {
        super(name, cachedClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.findAll((Set)object);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        this.coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.findAll((Set)object);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    static {
        try {
            // The signature (Set)Set must match the static method exactly, or findStatic throws
            // and class initialization fails.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "findAll", MethodType.methodType(Set.class, Set.class));
        } catch (Throwable throwable) {
            // Writing throw here tells the compiler that this branch never completes, so the final
            // TARGET field counts as assigned on every path that does complete.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
