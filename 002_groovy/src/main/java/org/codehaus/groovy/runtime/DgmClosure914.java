/*
 * Adapts DefaultGroovyMethods.findingAll, which takes an Iterator and a Predicate and returns an
 * Iterator, to the meta method interface. The target handle is looked up once when the class
 * initializes. invoke casts the arguments directly, while doMethodInvoke coerces them first.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;
import java.util.function.Predicate;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure914 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "findingAll", MethodType.methodType(Iterator.class, new Class[] { Iterator.class, Predicate.class }));
        } catch (Throwable __ex) {
            // Written as a throw so that TARGET counts as definitely assigned. A non-Error
            // exception escaping a static initializer surfaces as ExceptionInInitializerError.
            throw sneakyThrow(__ex);
        }
    }

    public DgmClosure914(String __str, CachedClass __cachedClass, Class __cls, Class[] __clss) {
        super(__str, __cachedClass, __cls, __clss);
    }

    public Object invoke(Object __this, Object[] __args) {
        Iterator __thisIterator = (Iterator) __this;
        // Only the first element of __args is read, and any extra entries are ignored.
        Predicate __p = (Predicate) __args[0];
        return DefaultGroovyMethods.findingAll(__thisIterator, __p);
    }

    public final Object doMethodInvoke(Object __this, Object[] __args) {
        __args = coerceArgumentsToClasses(__args);
        return DefaultGroovyMethods.findingAll((Iterator) __this, (Predicate) __args[0]);
    }

    /**
     * Returns the same handle, resolved in the static initializer, on every call.
     */
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
