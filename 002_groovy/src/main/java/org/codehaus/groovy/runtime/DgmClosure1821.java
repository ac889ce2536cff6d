/*
 * Exposes StreamGroovyMethods.toMutableList as a meta method for Stream receivers. Both invoke and
 * doMethodInvoke cast the receiver to Stream, ignore args and call the static method directly.
 * getTargetMethodHandle returns a handle to the same method, which is looked up once when the
 * class is initialised.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;
import java.util.stream.Stream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1821 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // The lookup must match List toMutableList(Stream) exactly, or class initialisation
            // fails.
            TARGET = MethodHandles.lookup().findStatic(StreamGroovyMethods.class, "toMutableList", MethodType.methodType(List.class, Stream.class));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public DgmClosure1821(String name, CachedClass cachedClass, Class returnType, Class[] parameterTypes) {
        super(name, cachedClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        return StreamGroovyMethods.toMutableList((Stream) object);
    }

    public final Object doMethodInvoke(Object object, Object[] args) {
        coerceArgumentsToClasses(args);
        return StreamGroovyMethods.toMutableList((Stream) object);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * Because T is erased, the cast lets checked exceptions escape without being declared. The
     * RuntimeException return type lets the static block write throw, so the compiler treats
     * TARGET as definitely assigned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
