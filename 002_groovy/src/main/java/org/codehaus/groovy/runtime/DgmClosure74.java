/*
 * Wraps the static ArrayGroovyMethods.count(byte[], Object), which returns a Number, as a
 * GeneratedMetaMethod whose receiver is a byte array. A MethodHandle to that signature is resolved
 * once at class initialization, and getTargetMethodHandle returns it. invoke casts the receiver
 * and one argument and calls count directly. doMethodInvoke does the same on the output of
 * coerceArgumentsToClasses.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure74 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // Unlike its neighbours, this handle targets ArrayGroovyMethods, not
            // DefaultGroovyMethods, and needs the primitive byte[] receiver type.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "count", MethodType.methodType(Number.class, new Class[]{byte[].class, Object.class}));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public DgmClosure74(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] parametricArguments) {
        // Only a primitive byte[] passes this cast; a Byte[] receiver throws ClassCastException.
        byte[] __tmp = (byte[])object;
        // The cast to Object always succeeds, so any value, null included, reaches count
        // unchanged.
        Object __tmp0 = (Object)parametricArguments[0];
        Object result = ArrayGroovyMethods.count(__tmp, __tmp0);
        return result;
    }
    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] parametricArguments = coerceArgumentsToClasses(argumentArray);
        byte[] object0 = (byte[])object;
        Object parametric_0 = (Object)parametricArguments[0];
        return ArrayGroovyMethods.count(object0, parametric_0);
    }
    @Override
    public MethodHandle getTargetMethodHandle() {
         return TARGET;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
