/*
 * Adapts the static ResourceGroovyMethods.withWriterAppend(File, String, Closure) into a meta
 * method whose receiver is the File and whose two arguments are the String and the Closure. The
 * class initializer resolves a MethodHandle to that same method once, and getTargetMethodHandle
 * hands it out. invoke and doMethodInvoke call the method directly, and doMethodInvoke coerces the
 * argument array first. Either path rethrows any Throwable unchanged through sneakyThrow.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1770 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // The lookup runs once, when the class loads. If the method cannot be found or
            // accessed, the exception leaves the initializer and the JVM reports it as
            // ExceptionInInitializerError.
            TARGET =
            MethodHandles.lookup().findStatic(
                ResourceGroovyMethods.class,
                "withWriterAppend",
                MethodType.methodType(Object.class, File.class, String.class, Closure.class)
            );
        } catch (Throwable e) {
            // Putting throw before the call tells the compiler that this branch cannot complete,
            // so the final TARGET counts as definitely assigned.
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1770(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        try {
            // A receiver that is not a File, or arguments of other types, fail here with
            // ClassCastException.
            return ResourceGroovyMethods.withWriterAppend((File)object, (String)args[0], (Closure)args[1]);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        try {
           argumentArray = coerceArgumentsToClasses(argumentArray);
           return ResourceGroovyMethods.withWriterAppend((File)object, (String)argumentArray[0], (Closure)argumentArray[1]);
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
