/*
 * Wires findIndexOf(Object, int, Closure) into Groovy's meta-method dispatch. The receiver passes
 * through unchanged, the first argument becomes a start index and the second the Closure. The
 * index arrives boxed and is unboxed with intUnbox before the call, and the same static method is
 * also exposed as a MethodHandle resolved once at class load.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure880 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure880(String name, CachedClass cachedClass, Class returnType, Class[] parameterTypes) {
        super(name, cachedClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        // For args {3, closure}, the Integer 3 becomes the primitive int 3 to match the int
        // parameter.
        return DefaultGroovyMethods.findIndexOf(object, DefaultTypeTransformation.intUnbox(args[0]), (Closure)args[1]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] arguments = this.coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.findIndexOf(object, DefaultTypeTransformation.intUnbox(arguments[0]), (Closure)arguments[1]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    static {
        try {
            // Integer.TYPE is the primitive int class, needed because the target takes and returns
            // int rather than Integer.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "findIndexOf", MethodType.methodType(Integer.TYPE, Object.class, Integer.TYPE, Closure.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
