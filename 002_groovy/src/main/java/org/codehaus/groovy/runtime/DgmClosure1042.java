/*
 * Adapts DefaultGroovyMethods.intersect(Collection, Collection, Comparator) to a meta method, with
 * the receiver as the first Collection and the argument array holding the second Collection and
 * the Comparator. A matching static method handle is looked up once when the class initializes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;
import java.util.Comparator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1042 extends GeneratedMetaMethod {

    private final static MethodHandle TARGET;
    static {
        try {
            TARGET =  MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "intersect", MethodType.methodType(Collection.class, Collection.class, Collection.class, Comparator.class));
        } catch (Throwable e) {
            // Any lookup failure, checked or not, is rethrown unwrapped. Because it comes from a
            // static initializer, the JVM reports a non-Error throwable as
            // ExceptionInInitializerError.
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1042(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] args) {
            return DefaultGroovyMethods.intersect((Collection)object, (Collection)args[0], (Comparator)args[1]);
    }

    public final Object doMethodInvoke(Object object,Object[] argumentArray){
        Object[] arguments = coerceArgumentsToClasses(argumentArray);
            return DefaultGroovyMethods.intersect((Collection)object, (Collection)arguments[0], (Comparator)arguments[1]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }

}
