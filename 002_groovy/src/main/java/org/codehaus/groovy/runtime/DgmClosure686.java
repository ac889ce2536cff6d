/*
 * Binds DefaultGroovyMethods.chop(Iterable, boolean, int[]) as a meta method for Iterable
 * receivers, returning a List. The static initializer looks up a method handle with exactly that
 * signature. invoke and doMethodInvoke both call chop directly, the latter after coercing the
 * arguments to the parameter classes. Arguments arrive in order: the boolean flag at index 0, then
 * the int array at index 1.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure686 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure686(String name, final CachedClass cachedClass, Class returnType, Class[] parameters) {
        super(name, cachedClass, returnType, parameters);
    }

    static {
        try {
            TARGET = (MethodHandle) MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "chop",
                    MethodType.methodType(List.class, Iterable.class, boolean.class, int[].class));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public Object invoke(Object object, Object[] objArr) {
        // booleanUnbox turns the boxed first argument into the primitive boolean that chop takes.
        return DefaultGroovyMethods.chop((Iterable) object, DefaultTypeTransformation.booleanUnbox(objArr[0]),
                (int[]) objArr[1]);
    }

    public final Object doMethodInvoke(Object object, Object[] objArr) {
        // Coercion runs before the casts, so they see the arguments as converted to the declared
        // parameter classes.
        objArr = coerceArgumentsToClasses(objArr);
        return DefaultGroovyMethods.chop((Iterable) object, DefaultTypeTransformation.booleanUnbox(objArr[0]),
                (int[]) objArr[1]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * This rethrows any Throwable unwrapped, because the generic cast hides checked exceptions
     * from the compiler.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
