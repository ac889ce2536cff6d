/*
 * Exposes the SortedSet overload of DefaultGroovyMethods.or, taking the receiver as the SortedSet
 * and the one argument as an Iterable. invoke casts the raw arguments, whereas doMethodInvoke
 * first runs them through coerceArgumentsToClasses. TARGET is the equivalent MethodHandle, looked
 * up once during static initialisation.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.SortedSet;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1159 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "or",
                        MethodType.methodType(SortedSet.class, new Class[] { SortedSet.class, Iterable.class }));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public DgmClosure1159(final String name, final CachedClass clazz, final Class declaringClass, final Class[] paramTypes) {
        super (name, clazz, declaringClass, paramTypes);
    }

    public Object invoke(final Object object, final Object[] args) {
        return DefaultGroovyMethods.or((SortedSet)object, (Iterable) args[0]);
    }

    public final Object doMethodInvoke(final Object object, Object[] args) {
        // The coerced copy is read instead of args, so the Iterable cast applies to the converted
        // value rather than to the caller's original.
        final Object[] coercedArgs=coerceArgumentsToClasses(args); return DefaultGroovyMethods.or((SortedSet)object, (Iterable)coercedArgs[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
