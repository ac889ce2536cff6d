/*
 * Makes ArrayGroovyMethods.each(byte[], Closure) callable as a meta method on byte arrays. Both
 * invoke paths cast the receiver to byte[] and the first argument to Closure, and
 * getTargetMethodHandle returns the handle bound when the class loads.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure95 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure95(String string, CachedClass cachedClass, Class clazz, Class[] classArray) {
        super(string, cachedClass, clazz, classArray);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // The receiver must be a primitive byte[], so a Byte[] fails this cast. The byte[] result
        // of each is returned as the call's result.
        return ArrayGroovyMethods.each((byte[])object, (Closure)arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] arguments = this.coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.each((byte[])object, (Closure)arguments[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            // byte[].class appears twice because the method both returns and takes that array
            // type; a mismatch in either position would make the lookup fail.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "each", MethodType.methodType(byte[].class, byte[].class, Closure.class));
        }
        catch (Throwable throwable) {
            throw DgmClosure95.sneakyThrow(throwable);
        }
    }
}
