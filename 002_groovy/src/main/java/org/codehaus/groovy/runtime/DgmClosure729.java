/*
 * Exposes the DefaultGroovyMethods.collectEntries overload that takes an Iterator receiver, a Map
 * and two Functions as a GeneratedMetaMethod. invoke casts the raw arguments straight to the
 * parameter types, while doMethodInvoke first coerces them to the declared classes.
 * getTargetMethodHandle returns a handle resolved once, when the class initializes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Function;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure729 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure729(String string, CachedClass cachedClass, Class clazz, Class[] classArray) {
        super(string, cachedClass, clazz, classArray);
    }

    public Object invoke(Object object, Object[] objectArray) {
        return DefaultGroovyMethods.collectEntries((Iterator)object, (Map)objectArray[0], (Function)objectArray[1], (Function)objectArray[2]);
    }

    public final Object doMethodInvoke(Object object, Object[] objectArray) {
        // Coercion runs before the casts, so arguments that are not already of the declared
        // parameter classes can still be passed.
        Object[] objectArray2 = this.coerceArgumentsToClasses(objectArray);
        return DefaultGroovyMethods.collectEntries((Iterator)object, (Map)objectArray2[0], (Function)objectArray2[1], (Function)objectArray2[2]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        try {
            // The MethodType must match the static signature exactly, including the Map return
            // type; otherwise findStatic throws and class initialization fails.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "collectEntries", MethodType.methodType(Map.class, (Class)Iterator.class, (Class)Map.class, (Class)Function.class, (Class)Function.class));
        } catch (Throwable throwable) {
            throw DgmClosure729.sneakyThrow(throwable);
        }
    }
}
