/*
 * Adapts the static ArrayGroovyMethods.zipping(int[], int[]) to the GeneratedMetaMethod calling
 * form: the receiver becomes the first int array and args[0] the second. Both invoke and
 * doMethodInvoke call the static method directly, and doMethodInvoke runs the arguments through
 * coerceArgumentsToClasses first. A MethodHandle to the same method is resolved once, when the
 * class initializes, and getTargetMethodHandle returns it.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * An optimized method wrapper for the ArrayGroovyMethods.zipping method.
 */
public class DgmClosure594 extends GeneratedMetaMethod {
    /**
     * Static, so one handle is shared by every instance of this class.
     */
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "zipping", MethodType.methodType(Iterator.class, new Class[] {int[].class, int[].class}));
        } catch (Throwable e) {
            // Because sneakyThrow is declared to return RuntimeException, this line reads to the
            // compiler as a throw, so TARGET still counts as definitely assigned.
            throw sneakyThrow(e);
        }
    }
    public DgmClosure594(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] args) {
        return ArrayGroovyMethods.zipping((int[]) object,
            (int[]) args[0]);
    }
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return ArrayGroovyMethods.zipping((int[]) object,
            (int[]) argumentArray[0]);
    }
    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T { throw (T) ex; }
}
