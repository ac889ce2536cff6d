/*
 * Exposes the static ArrayGroovyMethods.flatten(long[][]) as a meta method whose receiver is the
 * two-dimensional long array and which takes no other arguments. invoke and doMethodInvoke both
 * cast the receiver and call the target directly. getTargetMethodHandle returns a handle looked up
 * once at class initialisation.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * MetaMethod that implements {@code public static List ArrayGroovyMethods.flatten(long[][])}.
 */
public class DgmClosure192 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // (new long[1][]).getClass() evaluates to long[][].class, which is the target's only
            // parameter type.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "flatten", MethodType.methodType(List.class, new Class[] {(new long[1][]).getClass()}));
        } catch (Throwable e){
            throw rethrow(e);
        }
    }


    public DgmClosure192(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] args) {
        // Only the receiver is passed on. The target has no further parameters, so args is never
        // read.
        return ArrayGroovyMethods.flatten((long[][]) object);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.flatten((long[][]) object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Throws the given throwable unchecked, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
