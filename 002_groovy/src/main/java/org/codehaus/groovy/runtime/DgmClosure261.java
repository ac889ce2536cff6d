/*
 * Exposes ArrayGroovyMethods.groupConsecutive(Object[], Function) as a GeneratedMetaMethod. invoke
 * casts the receiver and first argument and calls it, doMethodInvoke coerces the arguments first,
 * and getTargetMethodHandle returns the handle looked up once in the static block.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;
import java.util.function.Function;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure261 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // The MethodType must match the target's exact signature: a List result from an Object
            // array and one Function. Otherwise findStatic fails, and class initialization fails
            // with it.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "groupConsecutive", MethodType.methodType(List.class,Object[].class,Function.class));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    public DgmClosure261(String name, CachedClass cachedClass, Class declaringClass, Class[] parametersTypes) {
        super(name,cachedClass,declaringClass,parametersTypes);
    }
    @Override
     public Object invoke (Object object, Object[] args) {
        // args[0] is cast without coercion, so a non-Function argument raises ClassCastException
        // here.
        return (List)ArrayGroovyMethods.groupConsecutive((Object[])object,(Function)args[0]);
    }
    @Override
     public final Object doMethodInvoke (final Object target, Object[] argArray) {
        Object[] args = coerceArgumentsToClasses(argArray);
        // Only the first coerced argument is passed on.
        return (List)ArrayGroovyMethods.groupConsecutive((Object[])target,(Function)args[0]);
    }
    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
