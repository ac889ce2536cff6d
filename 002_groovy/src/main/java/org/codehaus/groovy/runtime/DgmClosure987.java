/*
 * Adapts DefaultGroovyMethods.groupConsecutive(Iterator, BiPredicate), which returns an Iterator,
 * as a meta method with an Iterator receiver and one BiPredicate argument. The static initializer
 * finds the handle once, and a lookup failure is rethrown as is, which aborts initialization of
 * the class. invoke calls the target with uncoerced arguments and doMethodInvoke with coerced
 * ones.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;
import java.util.function.BiPredicate;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure987 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
           TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "groupConsecutive", MethodType.methodType(Iterator.class, new Class[]{Iterator.class, BiPredicate.class}));
        } catch (Throwable e) {
           throw rethrow(e);
        }
    }

    public DgmClosure987(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
       super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return DefaultGroovyMethods.groupConsecutive((Iterator) object, (BiPredicate) arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        // Coercion runs before the cast, so the BiPredicate cast applies to the value returned by
        // coerceArgumentsToClasses rather than to the caller's original argument.
        final Object[] argumentArray = coerceArgumentsToClasses(arguments);
        return DefaultGroovyMethods.groupConsecutive((Iterator) object, (BiPredicate) argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
       throw (T) t;
    }
}
