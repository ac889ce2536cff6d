/*
 * Connects ResourceGroovyMethods.asWritable(File, String) to a meta method whose receiver is a
 * File and whose one argument is a String. Both invoke paths return the target's File result as
 * is, and doMethodInvoke coerces the arguments before the String cast.
 */
package org.codehaus.groovy.runtime;

import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1657 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // The lookup type (File, String)File must match the static method exactly, or class
            // initialization fails through sneakyThrow.
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "asWritable", MethodType.methodType(File.class, File.class, String.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    /**
     * Passes name, declaring class, return type and parameter types unchanged to
     * GeneratedMetaMethod.
     */
    public DgmClosure1657(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] arguments) {
        return ResourceGroovyMethods.asWritable((File) object, (String) arguments[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.asWritable((File) object, (String) argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
