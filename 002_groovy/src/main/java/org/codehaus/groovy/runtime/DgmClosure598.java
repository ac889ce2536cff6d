/*
 * Routes calls of DefaultGroovyMethods.abs(Number) through the GeneratedMetaMethod calling form,
 * with the receiver, cast to Number, as its only input. The static target returns a primitive int,
 * which is boxed to an Object when invoke or doMethodInvoke returns it. A MethodHandle of type
 * (Number)int is looked up once, when the class initializes, and getTargetMethodHandle returns it.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * An optimized method wrapper for the DefaultGroovyMethods.abs method.
 */
public class DgmClosure598 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "abs", MethodType.methodType(int.class, new Class[] {Number.class}));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public DgmClosure598(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        // No element of args is read, because the target takes only the receiver.
        return DefaultGroovyMethods.abs((Number) object);
    }
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.abs((Number) object);
    }
    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T { throw (T) ex; }
}
