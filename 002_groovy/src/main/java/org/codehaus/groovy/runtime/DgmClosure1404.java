/*
 * Exposes the static DefaultGroovyMethods.trunc(Float, int) as a meta method on a Float receiver
 * that takes one int argument. The MethodHandle is resolved once when the class initializes and is
 * returned by getTargetMethodHandle. invoke and doMethodInvoke call trunc directly, and only
 * doMethodInvoke coerces the arguments first.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure1404 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // The lookup needs the exact signature (Float, int) returning float. If it fails, the
            // throwable escapes the static initializer and the class cannot be initialized.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "trunc", java.lang.invoke.MethodType.methodType(float.class, Float.class, int.class));
        } catch (Throwable e) {throw sneakyThrow(e);}
    }


    public DgmClosure1404(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] args) {
        // The arguments are not coerced here, so args[0] must already be something intUnbox
        // accepts. The primitive float result is autoboxed to Float.
        return DefaultGroovyMethods.trunc((Float)object, DefaultTypeTransformation.intUnbox(args[0]));
    }

    public final Object doMethodInvoke(Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);
        // Coercion runs before unboxing, so an argument that needs conversion can reach intUnbox
        // in an acceptable form.
        return DefaultGroovyMethods.trunc((Float)object, DefaultTypeTransformation.intUnbox(args[0]));
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
