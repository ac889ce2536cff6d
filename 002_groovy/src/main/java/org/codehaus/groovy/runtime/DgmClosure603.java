/*
 * Exposes the three-argument DefaultGroovyMethods.addAll(List, int, Object[]) as a meta method:
 * the receiver is the list, args[0] is an index and args[1] is the array of items. Both invoke
 * paths convert the index from its boxed form, and doMethodInvoke also coerces the whole argument
 * array first. The MethodHandle for the same signature is resolved once in the static block.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

/**
 * An optimized method wrapper for the DefaultGroovyMethods.addAll method.
 */
public class DgmClosure603 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "addAll", MethodType.methodType(boolean.class, new Class[] {List.class, int.class, Object[].class}));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public DgmClosure603(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        // The int parameter cannot take an Object, so args[0] is unboxed with intUnbox, turning an
        // Integer 2 into the index 2, for example; args[1] is only cast to Object[].
        return DefaultGroovyMethods.addAll((List) object,
            DefaultTypeTransformation.intUnbox(args[0]),
            (Object[]) args[1]);
    }
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.addAll((List) object,
            DefaultTypeTransformation.intUnbox(argumentArray[0]),
            (Object[]) argumentArray[1]);
    }
    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T { throw (T) ex; }
}
