/*
 * Binds a Process receiver and a Charset argument to the two-parameter
 * ProcessGroovyMethods.getText overload, returning the String it produces. invoke casts the raw
 * argument array. The final doMethodInvoke first passes the arguments through the inherited
 * coerceArgumentsToClasses and reads the array it returns. Both paths rethrow failures unchanged.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.nio.charset.Charset;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1618 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ProcessGroovyMethods.class, "getText", MethodType.methodType(String.class, Process.class, Charset.class));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public DgmClosure1618(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        try {
            // A missing first argument throws ArrayIndexOutOfBoundsException and a non-Charset one
            // throws ClassCastException; rethrow passes both on.
            return ProcessGroovyMethods.getText((Process)object,(Charset)arguments[0]);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        try {
            Object[] arguments = coerceArgumentsToClasses(argumentArray);
            return ProcessGroovyMethods.getText((Process)object,(Charset)arguments[0]);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns the handle resolved once during class initialization, shared by all instances.
     */
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
