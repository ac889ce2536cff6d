/*
 * Offers IOGroovyMethods.iterator(Reader) as a meta method that returns the Iterator built over
 * the receiver. Both invoke paths cast the receiver to Reader and read no further arguments.
 * Neither catches anything, so exceptions pass straight out. TARGET resolves the same static
 * method, typed (Reader)Iterator, once at class initialization.
 */
package org.codehaus.groovy.runtime;

import java.io.Reader;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1543 extends GeneratedMetaMethod {
    public DgmClosure1543(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(final Object object, final Object[] array) {
        return IOGroovyMethods.iterator((Reader) object);
    }

    public final Object doMethodInvoke(final Object o, Object[] args) {
        args = coerceArgumentsToClasses(args);
        return IOGroovyMethods.iterator((Reader) o);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static final MethodHandle TARGET;
    static {
        try {
            // A lookup failure is rethrown from the static initializer, so the JVM reports it as
            // an ExceptionInInitializerError on first use of this class.
            TARGET = MethodHandles.lookup().findStatic(IOGroovyMethods.class, "iterator", MethodType.methodType(Iterator.class, Reader.class));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
