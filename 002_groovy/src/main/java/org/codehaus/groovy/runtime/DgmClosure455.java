/*
 * Exposes the static ArrayGroovyMethods.sort(Object[], boolean, Comparator) as a meta method, with
 * the receiver array as its first argument and the two call arguments after it. invoke and
 * doMethodInvoke both call the target directly. A MethodHandle to the same method is resolved
 * once, when the class loads, and every instance shares it.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Comparator;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure455 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // findStatic matches the exact return and parameter types. If the lookup fails,
            // rethrow lets the checked exception escape, so class initialization fails.
            TARGET = MethodHandles.lookup().findStatic(
                ArrayGroovyMethods.class,
                "sort",
                MethodType.methodType(
                 Object[].class,
                     Object[].class, boolean.class, Comparator.class)
            );
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public DgmClosure455(String name, CachedClass cachedClass, Class declaringClass, Class[] parameterTypes){
        super(name, cachedClass, declaringClass, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args){
        // Expects at least two arguments. args[0] is unboxed to a primitive boolean and args[1] is
        // cast to Comparator with no coercion, so args {true, cmp} calls sort(array, true, cmp).
        return ArrayGroovyMethods.sort((Object[])object, DefaultTypeTransformation.booleanUnbox(args[0]), (Comparator) args[1]);
    }

    @Override
    public final Object doMethodInvoke(Object object,Object[] argument){
        // The coerced array replaces the original before the same unboxing and casts run.
        argument = coerceArgumentsToClasses(argument);
        return ArrayGroovyMethods.sort((Object[])object, DefaultTypeTransformation.booleanUnbox(argument[0]), (Comparator) argument[1]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown
     * unchanged. The RuntimeException return type only makes throw rethrow(e) legal.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
