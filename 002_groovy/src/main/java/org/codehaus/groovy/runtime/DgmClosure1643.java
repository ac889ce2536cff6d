/*
 * Exposes ResourceGroovyMethods.append(File, Writer) as a meta method whose receiver is a File.
 * invoke and doMethodInvoke cast the receiver and the single Writer argument, call the void target
 * and return null; doMethodInvoke does this after coerceArgumentsToClasses. Throwables from the
 * target, checked ones included, are rethrown as they are rather than wrapped. A MethodHandle to
 * the same method is looked up once at class initialization and returned by getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.io.File;
import java.io.Writer;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1643 extends GeneratedMetaMethod {

    public DgmClosure1643(String name, CachedClass declaringClass, Class ret, Class[] parameters) {
        super(name, declaringClass, ret, parameters);
    }

    public Object invoke(Object object, Object[] args) {
        try {
            ResourceGroovyMethods.append((java.io.File) object, (java.io.Writer) args[0]);
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        try {
            Object[] _ca = coerceArgumentsToClasses(argumentArray);
            // Coercion runs inside the try, so a failure while converting arguments also leaves
            // through rethrow unchanged.
            ResourceGroovyMethods.append((java.io.File) object, (java.io.Writer) _ca[0]);
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    private final static MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "append", MethodType.methodType(void.class, File.class, Writer.class));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    public MethodHandle getTargetMethodHandle() { return TARGET; }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
