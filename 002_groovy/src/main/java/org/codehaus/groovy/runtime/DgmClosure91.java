/*
 * Exposes ArrayGroovyMethods.drop(Object[], int) as a meta method. Both invoke paths cast the
 * receiver to Object[] and turn the first argument into a primitive int with
 * DefaultTypeTransformation.intUnbox before calling the target. Only doMethodInvoke runs the
 * arguments through coerceArgumentsToClasses first. getTargetMethodHandle returns a handle to the
 * same method, resolved once at class initialisation.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure91 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().
                        findStatic(ArrayGroovyMethods.class, "drop", MethodType.methodType(Object[].class, Object[].class, int.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure91(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // The argument arrives boxed inside the Object array, so intUnbox converts it to the int
        // that drop takes.
        return ArrayGroovyMethods.drop((Object[])object, DefaultTypeTransformation.intUnbox(arguments[0]));
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.drop((Object[])object, DefaultTypeTransformation.intUnbox(argumentArray[0]));
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
