/*
 * Exposes ArrayGroovyMethods.asBoolean for long arrays as a meta-method that takes nothing besides
 * its receiver. Class initialization resolves a shared handle whose type has a primitive boolean
 * result. Both invoke paths cast the receiver to long[] and box the boolean that comes back.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure19 extends GeneratedMetaMethod {

    private final static MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "asBoolean", MethodType.methodType(Boolean.TYPE, new Class[] {long[].class}));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure19(String name, CachedClass declaringClass, Class theClass, Class[] parameters) {
        super(name, declaringClass, theClass, parameters);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return ArrayGroovyMethods.asBoolean((long[]) object);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.asBoolean((long[]) object);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * The generic T lets a checked lookup exception escape the static block undeclared. The
     * RuntimeException return type lets callers write throw, so the compiler sees TARGET assigned
     * on every path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
