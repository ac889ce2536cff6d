/*
 * Routes getAt on a Map with a String key to DefaultGroovyMethods.getAt(Map, String). invoke and
 * doMethodInvoke make direct static calls, and getTargetMethodHandle returns the handle looked up
 * when the class initializes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure943 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure943(String string, CachedClass cachedClass, Class clazz, Class[] classArray) {
        super(string, cachedClass, clazz, classArray);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // The explicit Object type argument fixes the generic result type. A non-Map receiver or a
        // non-String argument fails the casts with ClassCastException before the target runs.
        return DefaultGroovyMethods.<Object>getAt((Map)object, (String)arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] arguments = this.coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.<Object>getAt((Map)object, (String)arguments[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            // Must name the exact Map and String parameter types, since getAt has other overloads
            // and findStatic matches only this signature.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "getAt", MethodType.methodType(Object.class, Map.class, String.class));
        }
        catch (Throwable throwable) {
            throw DgmClosure943.sneakyThrow(throwable);
        }
    }
}
