/*
 * Exposes the static DefaultGroovyMethods.toListString(Collection, int) as a meta method: the
 * receiver becomes the Collection and the single argument the int. invoke and doMethodInvoke both
 * call the static method directly, the latter after coercing its arguments. getTargetMethodHandle
 * returns a handle to that same method, which is resolved once when the class initializes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure1358 extends GeneratedMetaMethod {

    /**
     * Resolved once per class load and shared by every instance; the method type must match the
     * target's exact signature or the lookup fails.
     */
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "toListString", MethodType.methodType(String.class, Collection.class, int.class));
        } catch (Throwable t) {
            // A lookup failure leaves the initializer unchecked, so class initialization fails
            // instead of leaving TARGET unset.
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1358(String name, CachedClass clazz, Class returnType, Class[] parameters) {
        super(name, clazz, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // intUnbox converts the boxed first argument to the int parameter. A receiver that is not
        // a Collection fails at the cast with ClassCastException.
        return DefaultGroovyMethods.toListString((Collection) object, DefaultTypeTransformation.intUnbox(args[0]));
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.toListString((Collection) object, DefaultTypeTransformation.intUnbox(argumentArray[0]));
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings({"unchecked"})
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
