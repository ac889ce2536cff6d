/*
 * Binds the static Iterator dropWhile(Iterator, Closure) helper in DefaultGroovyMethods to a meta
 * method for Iterator receivers that take one Closure. A method handle to the helper is resolved
 * once when the class initializes and is returned by getTargetMethodHandle. invoke casts its
 * arguments directly, while doMethodInvoke first coerces them to the parameter classes.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure810 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;
    static {
        MethodHandle mh;
        try {
            mh = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "dropWhile", MethodType.methodType(Iterator.class, new Class[]{Iterator.class, Closure.class}));
        } catch (Throwable t) {
           // Rethrowing through the unchecked helper lets a lookup failure escape the initializer
           // without a checked declaration.
           throw rethrow(t);
        }
        TARGET = mh;
    }

    public DgmClosure810(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.dropWhile((Iterator) object
            , (Closure) args[0]
        );
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Coercion runs before the cast so that argumentArray[0] matches the Closure parameter
        // class.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.dropWhile((Iterator) object
            , (Closure) argumentArray[0]
        );
    }
    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Throws any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
