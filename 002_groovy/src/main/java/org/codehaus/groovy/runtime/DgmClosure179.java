/*
 * Exposes flatten(char[]) as a meta method on char arrays. Both call paths cast the receiver to
 * char[] and call ArrayGroovyMethods.flatten, which takes no other parameters. The static
 * initializer resolves the matching static handle once for getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * A fast meta method for {@link ArrayGroovyMethods#flatten(char[])}.
 */
public class DgmClosure179 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // The lookup is made from this class, which is in the same package as
            // ArrayGroovyMethods; any failure is rethrown unchecked through sneakyThrow.
            TARGET = MethodHandles.lookup()
                    .findStatic(ArrayGroovyMethods.class, "flatten",
                            MethodType.methodType(List.class, new Class[]{char[].class})
                    );
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure179(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // A null receiver passes the cast as null; any other receiver that is not a char[] throws
        // ClassCastException.
        return ArrayGroovyMethods.flatten((char[]) object);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        arguments = coerceArgumentsToClasses(arguments);
        return ArrayGroovyMethods.flatten((char[]) object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

}
