/*
 * Exposes the static find over an Iterable as a Groovy meta method on Iterable receivers, taking a
 * BiPredicate and a second value as its two arguments. The handle is looked up once when the class
 * loads. invoke and doMethodInvoke both cast the receiver and forward the two arguments in order;
 * doMethodInvoke does so only after coercing them.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.BiPredicate;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Generated meta method for {@link DefaultGroovyMethods#find(Iterable,BiPredicate,Object)}.
 */
public class DgmClosure858 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "find",
                    MethodType.methodType(Object.class, Iterable.class, BiPredicate.class, Object.class));
        } catch (Throwable e) {
            // A failed lookup is rethrown as is, so a checked exception leaves the static block
            // without needing a throws clause.
            throw rethrow(e);
        }
    }

    public DgmClosure858(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.find((Iterable) object, (BiPredicate) args[0], args[1]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Both arguments are read from this one coerced array, so they come from a single
        // conversion pass.
        Object[] coercedArgs = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.find((Iterable) object, (BiPredicate) coercedArgs[0], coercedArgs[1]);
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
