/*
 * Binds ResourceGroovyMethods.append(File, Object, String) to a meta method on File; it differs
 * from the boolean variant only in its third parameter type. getTargetMethodHandle hands out the
 * MethodHandle found at class initialization. The two invoke paths call the same method directly
 * and return null for the void result.
 */
package org.codehaus.groovy.runtime;

import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1650 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "append", MethodType.methodType(void.class, File.class, Object.class, String.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    public DgmClosure1650(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] arguments) {
        try {
            // The second argument is cast to String, so a null passes the cast while any other
            // non-String value throws ClassCastException here.
            ResourceGroovyMethods.append((File) object, arguments[0], (String) arguments[1]);
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        try {
            argumentArray = coerceArgumentsToClasses(argumentArray);
            ResourceGroovyMethods.append((File) object, argumentArray[0], (String) argumentArray[1]);
            return null;
        } catch (Throwable t) {
            // Exceptions from coercion, casting or the target all leave unchanged through
            // sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
