/*
 * Routes calls to ResourceGroovyMethods.asType(File, Class), with the File as receiver and the
 * target Class as the single argument. invoke passes the raw argument through a Class cast, while
 * doMethodInvoke coerces the arguments first. Both return whatever the target produces.
 */
package org.codehaus.groovy.runtime;

import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1655 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "asType", MethodType.methodType(Object.class, File.class, Class.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    public DgmClosure1655(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] arguments) {
        // A first argument that is not a Class fails the cast with ClassCastException, and an
        // empty argument array fails with ArrayIndexOutOfBoundsException.
        return ResourceGroovyMethods.asType((File) object, (Class) arguments[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ResourceGroovyMethods.asType((File) object, (Class) argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        // Returns the handle resolved once in the static initializer, which all instances share.
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
