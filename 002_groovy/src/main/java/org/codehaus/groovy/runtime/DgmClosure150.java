/*
 * Binds the every method for short arrays to the meta-method calls, taking the array as receiver
 * and a closure as the one argument. Both invoke paths call the target directly, and only
 * doMethodInvoke coerces arguments before casting them. The boolean result is boxed to Boolean
 * when returned as Object, while the cached handle keeps the primitive boolean return type.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * A MetaMethod corresponding to method
 * {@link ArrayGroovyMethods#every(short[], Closure)}.
 */
public class DgmClosure150 extends GeneratedMetaMethod {

    private final static MethodHandle TARGET; 
    static {
        try {
            // The handle's type uses the primitive short[] array class, so findStatic matches only
            // a target declared with that exact parameter, never a boxed-array overload.
            TARGET = MethodHandles.lookup()
                    .findStatic(ArrayGroovyMethods.class, "every",
                            MethodType.methodType(boolean.class, short[].class, Closure.class));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public DgmClosure150(String name, CachedClass declaringClass, Class returnClass, Class[] parameters) {
        super(name, declaringClass, returnClass, parameters);
    }

    public Object invoke(Object object, Object[] args) {
        return ArrayGroovyMethods.every((short[]) object,
                                        (Closure) args[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] args) {
        Object[] coercedArgs = coerceArgumentsToClasses(args);
        return ArrayGroovyMethods.every((short[]) object,
                                        (Closure) coercedArgs[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable unchanged, bypassing checked-exception rules.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
