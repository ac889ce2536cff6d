/*
 * Binds DefaultGroovyMethods.upto(double, Number, Closure) as a meta-method: the receiver is
 * unboxed to a primitive double, and the upper bound and the closure are the two arguments. Both
 * invoke paths call the static method directly and return null, because it returns void.
 * getTargetMethodHandle returns a handle that the static initializer resolves once.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure1435 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;
    static {
        try {
            // Declaring void.class and a primitive double first parameter selects this exact
            // overload of upto.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "upto", MethodType.methodType(void.class, double.class, Number.class, Closure.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1435(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        // The receiver arrives as an object and is converted to a primitive double here, since the
        // target takes a double rather than a Double.
        DefaultGroovyMethods.upto(DefaultTypeTransformation.doubleUnbox(object),(Number)args[0],(Closure)args[1]);
        // The target is void, so null stands in as the call result.
        return null;
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] argumentArray) {
        // Coercion happens first so the Number and Closure casts below see values adapted to the
        // declared parameter classes.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        DefaultGroovyMethods.upto(DefaultTypeTransformation.doubleUnbox(object),(Number)argumentArray[0],(Closure)argumentArray[1]);
        return null;
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Same unchecked rethrow used by the static initializer to report lookup failures.
        throw (T) thrown;
    }

}
