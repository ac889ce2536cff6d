/*
 * Exposes StreamGroovyMethods.toMutableSet as a meta method for any BaseStream receiver. The
 * receiver is cast to BaseStream, args are ignored, and the static method is called directly. A
 * method handle to the same method, resolved once at class initialisation, is returned for
 * handle-based dispatch.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Set;
import java.util.stream.BaseStream;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1822 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // The signature Set toMutableSet(BaseStream) must match exactly. Any lookup failure is
            // rethrown unwrapped and aborts class loading.
            TARGET = MethodHandles.lookup().findStatic(StreamGroovyMethods.class, "toMutableSet", MethodType.methodType(Set.class, BaseStream.class));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public DgmClosure1822(String name, CachedClass cachedClass, Class returnType, Class[] parameterTypes) {
        super(name, cachedClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        return StreamGroovyMethods.toMutableSet((BaseStream) object);
    }

    public final Object doMethodInvoke(Object object, Object[] args) {
        // args are coerced before the call, even though the target takes nothing beyond the
        // receiver.
        coerceArgumentsToClasses(args);
        return StreamGroovyMethods.toMutableSet((BaseStream) object);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
