/*
 * Exposes the static ArrayGroovyMethods.any(double[], DoublePredicate) as a meta-method whose
 * receiver is a double array and whose one argument is the predicate. Both invoke paths call the
 * static method directly. TARGET is resolved once at class load and gives handle-based callers the
 * same target.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.function.DoublePredicate;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure4 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // The method type must match the exact static signature, a boolean result over
            // double[] and DoublePredicate, or the lookup fails and class initialization aborts.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "any", MethodType.methodType (boolean.class, double[].class, DoublePredicate.class));
        } catch (Throwable e) {throw sneakyThrow(e);}
    }

    public DgmClosure4(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] args) {
        return ArrayGroovyMethods.any((double[])object, (DoublePredicate)args[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Only this path coerces the arguments first. Both paths cast the receiver and first
        // argument, so a value of the wrong type ends in a ClassCastException.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.any((double[])object, (DoublePredicate)argumentArray[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // marking method is throwing undeclared throwable
    private static <T extends Throwable>RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
