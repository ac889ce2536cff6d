/*
 * Binds ArrayGroovyMethods.column(int[][], int) as a generated meta-method. The receiver is cast
 * to a two-dimensional int array and the first argument is unboxed to int. doMethodInvoke first
 * passes the arguments through coerceArgumentsToClasses and reads the index from the array it
 * returns. invoke uses the raw argument instead.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure63 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            // Integer.TYPE is the primitive int class, so the lookup matches the int parameter
            // rather than Integer.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "column", MethodType.methodType(int[].class, new Class[]{int[][].class, Integer.TYPE}));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure63(String str, CachedClass cachedClass, Class cls, Class[] clsArr) {
        super(str, cachedClass, cls, clsArr);
    }

    public Object invoke(Object obj, Object[] objArr) {
        // intUnbox turns the boxed argument into the primitive index that column expects.
        return ArrayGroovyMethods.column((int[][]) obj, DefaultTypeTransformation.intUnbox(objArr[0]));
    }

    public final Object doMethodInvoke(Object obj, Object[] objArr) {
        Object[] coerceArgumentsToClasses = coerceArgumentsToClasses(objArr);
        return ArrayGroovyMethods.column((int[][]) obj, DefaultTypeTransformation.intUnbox(coerceArgumentsToClasses[0]));
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
