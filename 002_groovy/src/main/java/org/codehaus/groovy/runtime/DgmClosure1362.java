/*
 * Exposes the static DefaultGroovyMethods.toMapString(Map, int) as a meta method: the receiver is
 * the Map and the single argument supplies the int. invoke casts and calls directly.
 * doMethodInvoke first passes the argument array through the inherited coercion.
 * getTargetMethodHandle returns a handle to the same static method, looked up once per class load.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure1362 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "toMapString", MethodType.methodType(String.class, Map.class, int.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1362(String name, CachedClass clazz, Class returnType, Class[] parameters) {
        super(name, clazz, returnType, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        // With args holding the Integer 5, intUnbox yields the primitive 5 for the int parameter.
        // A non-Map receiver fails at the cast.
        return DefaultGroovyMethods.toMapString((Map) object, DefaultTypeTransformation.intUnbox(args[0]));
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // The coerced array replaces the original before it is indexed, so the target sees the
        // converted argument.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.toMapString((Map) object, DefaultTypeTransformation.intUnbox(argumentArray[0]));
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
