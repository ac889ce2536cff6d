/*
 * Wraps the static ArrayGroovyMethods.head(Object[]) as a GeneratedMetaMethod that takes nothing
 * beyond the receiver array. It is callable through invoke, doMethodInvoke or the MethodHandle
 * cached in TARGET.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure268 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "head", MethodType.methodType(Object.class,Object[].class));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    public DgmClosure268(String name, CachedClass cachedClass, Class declaringClass, Class[] parametersTypes) {
        super(name,cachedClass,declaringClass,parametersTypes);
    }
    @Override
     public Object invoke (Object object, Object[] args) {
        // args is ignored. The receiver must be an Object array, or the cast throws
        // ClassCastException.
        return (Object)ArrayGroovyMethods.head((Object[])object);
    }
    @Override
     public final Object doMethodInvoke (final Object target, Object[] argArray) {
        // The coerced array is discarded because head takes only the receiver;
        // coerceArgumentsToClasses still runs over argArray first.
        coerceArgumentsToClasses(argArray);
        return (Object)ArrayGroovyMethods.head((Object[])target);
    }
    @Override
    public MethodHandle getTargetMethodHandle() {
        // Every call, on every instance, returns the same handle resolved in the static block.
        return TARGET;
    }
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
