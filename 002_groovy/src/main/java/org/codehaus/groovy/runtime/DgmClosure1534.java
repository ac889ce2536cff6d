/*
 * Adapts IOGroovyMethods.filterLine(Reader, Writer, Closure) to the meta-method calling form,
 * where the receiver arrives as an Object and the other arguments arrive in an Object array. Both
 * invoke paths cast the receiver to Reader and slots 0 and 1 to Writer and Closure. They return
 * null because the target is void. A method handle to the same static method is resolved once,
 * when the class initializes.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.Reader;
import java.io.Writer;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1534 extends GeneratedMetaMethod {
    public DgmClosure1534(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(final Object object, final Object[] array) {
        try {
            IOGroovyMethods.filterLine((Reader) object, (Writer) array[0], (Closure) array[1]);
            return null;
        } catch (Throwable e) {
            // The helper's RuntimeException return type lets this read as a throw statement. The
            // original throwable leaves unwrapped, whether checked or not.
            throw rethrow(e);
        }
    }

    /**
     * Differs from invoke only in first passing the arguments through the inherited coercion to
     * the parameter classes, so a caller can hand in values that are not yet of the exact types.
     */
    public final Object doMethodInvoke(final Object o, Object[] args) {
        try {
            args = coerceArgumentsToClasses(args);
            IOGroovyMethods.filterLine((Reader) o, (Writer) args[0], (Closure) args[1]);
            return null;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(IOGroovyMethods.class, "filterLine", MethodType.methodType(void.class, Reader.class, Writer.class, Closure.class));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
