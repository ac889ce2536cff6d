/*
 * Exposes the Collection asBoolean helper of DefaultGroovyMethods as a generated meta-method. Both
 * invoke and doMethodInvoke cast the receiver to Collection and pass it straight to that static
 * method, which takes no other arguments. A method handle to the same method is looked up once, at
 * class load.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure625 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "asBoolean", MethodType.methodType(boolean.class, new Class[]{Collection.class}));
        } catch (Throwable e) {
            // T is inferred as RuntimeException here, so a checked exception from findStatic is
            // rethrown undeclared, and the throw keeps TARGET definitely assigned.
            throw sneakyThrow(e);
        }
    }

    public DgmClosure625(String str, CachedClass cachedClass, Class cls, Class[] clsArr) {
        super(str, cachedClass, cls, clsArr);
    }

    public Object invoke(Object obj, Object[] objArr) {
        return DefaultGroovyMethods.asBoolean((Collection) obj);
    }

    public final Object doMethodInvoke(Object obj, Object[] objArr) {
        coerceArgumentsToClasses(objArr);
        return DefaultGroovyMethods.asBoolean((Collection) obj);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
