/*
 * Exposes the static ResourceGroovyMethods.write(File, String, String) as a meta method on File
 * that takes two String arguments. A MethodHandle to it is looked up once when the class
 * initializes, and getTargetMethodHandle returns it. invoke passes the arguments as given, and
 * doMethodInvoke coerces them first. The target returns void, so both call paths return null, and
 * sneakyThrow passes any Throwable through without wrapping it.
 */
package org.codehaus.groovy.runtime;

import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1773 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // The looked-up type must match exactly, including the void return. A mismatch makes
            // findStatic fail and stops class initialization.
            TARGET =
            MethodHandles.lookup().findStatic(
                ResourceGroovyMethods.class,
                "write",
                MethodType.methodType(void.class, File.class, String.class, String.class)
            );
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1773(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        try {
            ResourceGroovyMethods.write((File)object, (String)args[0], (String)args[1]);
            // write produces no value, so the meta method reports null as its result.
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        try {
           // The coerced array replaces the original, so the casts below work on the converted
           // values rather than the caller's raw ones.
           argumentArray = coerceArgumentsToClasses(argumentArray);
           ResourceGroovyMethods.write((File)object, (String)argumentArray[0], (String)argumentArray[1]);
           return null;
        } catch(Throwable t) {
           throw sneakyThrow(t);
        }
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without requiring it to be declared
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
