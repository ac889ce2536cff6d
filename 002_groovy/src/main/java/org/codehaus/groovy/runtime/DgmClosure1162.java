/*
 * Presents DefaultGroovyMethods.permutations, for an Iterable receiver with a Closure argument, as
 * a meta-method returning a List. The static block resolves the matching MethodHandle once. If the
 * lookup fails, the exception propagates out of class initialisation.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1162 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "permutations",
                        MethodType.methodType(List.class, new Class[] { Iterable.class, Closure.class }));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public DgmClosure1162(final String name, final CachedClass clazz, final Class declaringClass, final Class[] paramTypes) {
        super (name, clazz, declaringClass, paramTypes);
    }

    public Object invoke(final Object object, final Object[] args) {
        return DefaultGroovyMethods.permutations((Iterable)object, (Closure) args[0]);
    }

    public final Object doMethodInvoke(final Object object, Object[] args) {
        // Arguments are converted before the Closure cast. invoke skips this step and expects
        // args[0] already to be a Closure.
        final Object[] coercedArgs=coerceArgumentsToClasses(args); return DefaultGroovyMethods.permutations((Iterable)object, (Closure)coercedArgs[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        // The same handle is returned on every call and is shared by all instances of this class.
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
