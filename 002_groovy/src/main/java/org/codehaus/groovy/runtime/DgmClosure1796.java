/*
 * Binds stream(OptionalDouble) as a meta method whose receiver is an OptionalDouble and whose
 * result is the DoubleStream from StreamGroovyMethods.stream. Neither call path reads an argument
 * from the array. The static initializer resolves the handle once, and a failed lookup aborts
 * class initialization through sneakyThrow.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.OptionalDouble;
import java.util.stream.DoubleStream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * A fast meta method for {@link StreamGroovyMethods#stream(OptionalDouble)}.
 */
public class DgmClosure1796 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // The type pairs the DoubleStream return with the single OptionalDouble parameter; any
            // other shape fails the lookup.
            TARGET = MethodHandles.lookup()
                    .findStatic(StreamGroovyMethods.class, "stream",
                     MethodType.methodType(DoubleStream.class, new Class[]{OptionalDouble.class})
                    );
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1796(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // A receiver that is not an OptionalDouble throws ClassCastException at this cast.
        return StreamGroovyMethods.stream((OptionalDouble) object);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        arguments = coerceArgumentsToClasses(arguments);
        return StreamGroovyMethods.stream((OptionalDouble) object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

}
