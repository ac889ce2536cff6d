/*
 * Exposes DefaultGroovyMethods.getAt(List, Number) as a meta method. invoke and doMethodInvoke
 * cast the receiver to List and the first argument to Number before calling it.
 * getTargetMethodHandle returns the handle found when the class is initialized.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure941 extends GeneratedMetaMethod {
    /**
     * Resolved once in the static block below and shared by every instance; because it is final,
     * each path out of that block must assign it.
     */
    private static final MethodHandle TARGET;

    public DgmClosure941(String string, CachedClass cachedClass, Class clazz, Class[] classArray) {
        super(string, cachedClass, clazz, classArray);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return DefaultGroovyMethods.getAt((List)object, (Number)arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] arguments = this.coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.getAt((List)object, (Number)arguments[0]);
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
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "getAt", MethodType.methodType(Object.class, List.class, Number.class));
        }
        catch (Throwable throwable) {
            // Writing throw here lets the compiler see that the catch ends abruptly, so TARGET
            // counts as assigned. An exception escaping a static initializer surfaces as
            // ExceptionInInitializerError unless it is an Error.
            throw DgmClosure941.sneakyThrow(throwable);
        }
    }
}
