/*
 * Exposes ArrayGroovyMethods.dropRight for object arrays as a meta method. The integer count
 * reaches the target through DefaultTypeTransformation.intUnbox, directly on the invoke path and
 * after argument coercion in doMethodInvoke. The method handle for the same target is resolved
 * once at class load.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure92 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // Looks up the primitive int overload, so the handle type takes int, not Integer.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "dropRight", MethodType.methodType(Object[].class, new Class[] { Object[].class, int.class }));
        } catch (Throwable __ex) {
            throw sneakyThrow(__ex);
        }
    }

    public DgmClosure92(String __str, CachedClass __cachedClass, Class __cls, Class[] __clss) {
        super(__str, __cachedClass, __cls, __clss);
    }

    public Object invoke(Object __this, Object[] __args) {
        Object[] __thisArray = (Object[]) __this;
        // intUnbox turns the boxed first argument into the primitive count that dropRight expects.
        int __num = DefaultTypeTransformation.intUnbox(__args[0]);
        return ArrayGroovyMethods.dropRight(__thisArray, __num);
    }

    public final Object doMethodInvoke(Object __this, Object[] __args) {
        __args = coerceArgumentsToClasses(__args);
        // Coercion runs before unboxing, so intUnbox sees the converted value rather than the raw
        // caller argument.
        return ArrayGroovyMethods.dropRight((Object[]) __this, DefaultTypeTransformation.intUnbox(__args[0]));
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
