/*
 * Lets Groovy call count on a short array receiver with one argument. The call delegates to the
 * static count in ArrayGroovyMethods and returns the Number it yields. A method handle for the
 * same target is resolved once at class load and returned by getTargetMethodHandle. The two invoke
 * paths call the target directly.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Generated meta method for {@link ArrayGroovyMethods#count(short[],Object)}.
 */
public class DgmClosure86 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "count",
                    MethodType.methodType(Number.class, short[].class, Object.class));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public DgmClosure86(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // The receiver must already be a short array; any other type fails the cast with a
        // ClassCastException.
        return ArrayGroovyMethods.count((short[]) object, args[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        return ArrayGroovyMethods.count((short[]) object, coerceArgumentsToClasses(argumentArray)[0]);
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
