/*
 * Forwards a receiver character sequence and a string argument to the static digest target and
 * returns its String result. Both invoke paths wrap the call in a try, so any throwable, checked
 * ones included, leaves these methods unchanged through rethrow. The handle for the same target is
 * built once when the class initializes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * A MetaMethod corresponding to method
 * {@link EncodingGroovyMethods#digest(CharSequence, String)}.
 */
public class DgmClosure1506 extends GeneratedMetaMethod {

    private final static MethodHandle TARGET; 
    static {
        try {
            TARGET = MethodHandles.lookup()
                    .findStatic(EncodingGroovyMethods.class, "digest",
                            MethodType.methodType(String.class, CharSequence.class, String.class));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public DgmClosure1506(String name, CachedClass declaringClass, Class returnClass, Class[] parameters) {
        super(name, declaringClass, returnClass, parameters);
    }

    public Object invoke(Object object, Object[] args) {
        // The catch also takes ClassCastException from the casts and any exception from the
        // target, and rethrows each as the same object with no wrapping.
        try {
            return EncodingGroovyMethods.digest((CharSequence) object,
                                                (String) args[0]);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final Object doMethodInvoke(Object object, Object[] args) {
        try {
            // Coercion sits inside the try, so a failure there is rethrown the same way.
            Object[] coercedArgs = coerceArgumentsToClasses(args);
            return EncodingGroovyMethods.digest((CharSequence) object,
                                                (String) coercedArgs[0]);
        } catch (Throwable e) {
            throw rethrow(e);
        }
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
