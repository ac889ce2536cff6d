/*
 * Exposes DefaultGroovyMethods.drop as a meta method for an Iterator receiver and one int count. A
 * handle to drop(Iterator, int) returning Iterator is resolved once at class initialization. Both
 * invoke paths call drop directly and return the Iterator it produces.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure800 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(
                    DefaultGroovyMethods.class,
                    "drop",
                    MethodType.methodType(Iterator.class, Iterator.class, int.class));
        } catch (Throwable ex) {
            // Thrown out of the static block, an exception that is not an Error reaches callers
            // wrapped in ExceptionInInitializerError.
            throw sneakyThrow(ex);
        }
    }

    public DgmClosure800(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.drop(
                (Iterator) object,
                (DefaultTypeTransformation.intUnbox(args[0])));
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Arguments are coerced to the declared classes before unboxing, a step that invoke skips.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.drop(
                (Iterator) object,
                (DefaultTypeTransformation.intUnbox(argumentArray[0])));
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
