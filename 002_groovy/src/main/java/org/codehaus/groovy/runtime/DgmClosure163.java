/*
 * Exposes the receiver-only findResult helper for Object arrays as a meta-method that returns
 * whatever Object the helper yields. The method handle is looked up once in the static
 * initializer. Both invoke paths cast the receiver and call the helper directly, without reading
 * any argument.
 */
package org.codehaus.groovy.runtime;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure163 extends GeneratedMetaMethod {
    private static final java.lang.invoke.MethodHandle TARGET;
    static {
        try {
            // This overload takes only the array, so the method type lists Object[] as its single
            // parameter with an Object result.
            TARGET = java.lang.invoke.MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "findResult", java.lang.invoke.MethodType.methodType(java.lang.Object.class, java.lang.Object[].class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure163(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    @Override
    public Object invoke(final Object object, final Object[] arguments) {
        return ArrayGroovyMethods.findResult((java.lang.Object[]) object);
    }

    @Override
    public final Object doMethodInvoke(final Object object, final Object[] argumentArray) {
        // Coercion runs but its result is unused, because the helper receives no arguments.
        coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.findResult((java.lang.Object[]) object);
    }

    @Override
    public java.lang.invoke.MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T { //T inferred from input is RuntimeException but can be anything covariant with Throwable
        throw (T) throwable;
    }
}
