/*
 * Adapts the static DefaultGroovyMethods.putAt(Map, String, Object) into a meta-method. A handle
 * to it is resolved once at class initialization and exposed through getTargetMethodHandle. invoke
 * and doMethodInvoke both call it directly and return its Object result, with doMethodInvoke
 * coercing arguments first.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1217 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // The handle's type is Object(Map, String, Object), so it must agree with putAt's
            // declared return and parameter types.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "putAt", MethodType.methodType(Object.class, Map.class, String.class, Object.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1217(final String name, final CachedClass declaringClass, final Class answerClass, final Class[] parameters) {
        super(name, declaringClass, answerClass, parameters);
    }

    @Override
    public Object invoke(final Object object, final Object[] args) {
        // The explicit Object type argument fixes putAt's generic parameter; args[0] must be a
        // String or null and args[1] may be anything.
        return DefaultGroovyMethods.<Object>putAt((Map) object, (String) args[0], args[1]);
    }

    @Override
    public final Object doMethodInvoke(final Object object, Object[] args) {
         // The casts below apply to the coerced array, not the caller's original one.
         args = coerceArgumentsToClasses(args);
        return DefaultGroovyMethods.<Object>putAt((Map) object, (String) args[0], args[1]);
    }
    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
