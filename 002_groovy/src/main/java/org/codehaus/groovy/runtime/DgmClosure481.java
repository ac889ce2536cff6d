/*
 * Adapts a static sum over a short array and a short start value into a meta method that Groovy
 * can dispatch on a short[] receiver. Both invoke and doMethodInvoke cast the receiver and unbox
 * the first argument before calling that static method. TARGET holds a method handle to the same
 * method and is resolved once, when the class initializes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure481 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure481(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // The arguments are used as given: arguments[0] must unbox to a short, and an empty
        // arguments array throws before sum runs.
        return ArrayGroovyMethods.sum((short[])object, DefaultTypeTransformation.shortUnbox(arguments[0]));
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] arguments) {
        Object[] coercedArguments = this.coerceArgumentsToClasses(arguments);
        return ArrayGroovyMethods.sum((short[])object, DefaultTypeTransformation.shortUnbox(coercedArguments[0]));
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T)throwable;
    }

    static {
        try {
            // The lookup type short(short[], short) must match the static method's signature
            // exactly, or findStatic throws and class initialization fails.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "sum", MethodType.methodType(Short.TYPE, new Class[]{short[].class, Short.TYPE}));
        } catch (Throwable throwable) {
            throw DgmClosure481.rethrow(throwable);
        }
    }
}
