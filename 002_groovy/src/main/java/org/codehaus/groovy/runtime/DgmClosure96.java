/*
 * Exposes ArrayGroovyMethods.each(byte[], Consumer) as a meta method: the receiver is cast to
 * byte[] and the first argument to Consumer, and that static method's byte[] result is returned;
 * getTargetMethodHandle gives a handle to the same method, found once at class initialization.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.Consumer;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure96 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure96(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name,declaringClass,returnType,parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // A receiver that is not a byte[] or a first argument that is not a Consumer throws
        // ClassCastException, and an empty arguments array throws ArrayIndexOutOfBoundsException.
        return ArrayGroovyMethods.each((byte[]) object, (Consumer) arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Reassigning keeps the coerced result, so the Consumer cast below reads the coerced first
        // element.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.each((byte[]) object, (Consumer) argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(
                ArrayGroovyMethods.class,
                "each",
                MethodType.methodType(
                    byte[].class,
                    new Class[]{
                        byte[].class, 
                        Consumer.class
                    }
                )
            );
        } catch (Throwable e ) {
            throw rethrow(e);
        }
    }
    

    /**
     * T is inferred as unchecked, so a checked Throwable from the lookup leaves the static block
     * undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
