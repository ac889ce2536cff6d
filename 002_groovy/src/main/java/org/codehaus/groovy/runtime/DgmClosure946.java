/*
 * Wires DefaultGroovyMethods.getAt(ListWithDefault, Range), which returns a List, in as a meta
 * method. invoke and doMethodInvoke cast the receiver and first argument and call it directly.
 * getTargetMethodHandle returns the handle resolved in the static block.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.ListWithDefault;
import groovy.lang.Range;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure946 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure946(String string, CachedClass cachedClass, Class clazz, Class[] classArray) {
        super(string, cachedClass, clazz, classArray);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        return DefaultGroovyMethods.getAt((ListWithDefault)object, (Range)arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] arguments = this.coerceArgumentsToClasses(argumentArray);
        // Only index 0 of the coerced array is read: extra arguments are ignored, and an empty
        // array throws ArrayIndexOutOfBoundsException.
        return DefaultGroovyMethods.getAt((ListWithDefault)object, (Range)arguments[0]);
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
            // The declared return type here is List, not Object as in the List and Map getAt
            // forms, so the handle type must say List for findStatic to match.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "getAt", MethodType.methodType(List.class, ListWithDefault.class, Range.class));
        }
        catch (Throwable throwable) {
            throw DgmClosure946.sneakyThrow(throwable);
        }
    }
}
