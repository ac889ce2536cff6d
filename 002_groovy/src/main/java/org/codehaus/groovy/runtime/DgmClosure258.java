/*
 * Adapts the static ArrayGroovyMethods.groupByMany(Object[], Function, Function) into a
 * GeneratedMetaMethod. The runtime can call it directly through invoke, through doMethodInvoke
 * after argument coercion, or through a MethodHandle resolved once when the class is initialized.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;
import java.util.function.Function;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure258 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // The lookup runs once, at class load. If it fails, the error surfaces from the static
            // initializer, not at call time.
            TARGET = MethodHandles.lookup().findStatic(ArrayGroovyMethods.class, "groupByMany", MethodType.methodType(Map.class,Object[].class,Function.class,Function.class));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    public DgmClosure258(String name, CachedClass cachedClass, Class declaringClass, Class[] parametersTypes) {
        super(name,cachedClass,declaringClass,parametersTypes);
    }
    @Override
     public Object invoke (Object object, Object[] args) {
        return (Map)ArrayGroovyMethods.groupByMany((Object[])object,(Function)args[0],(Function)args[1]);
    }
    @Override
     public final Object doMethodInvoke (final Object target, Object[] argArray) {
        // Arguments are coerced to the declared parameter types before the casts below; invoke
        // instead casts args exactly as given.
        Object[] args = coerceArgumentsToClasses(argArray);
        return (Map)ArrayGroovyMethods.groupByMany((Object[])target,(Function)args[0],(Function)args[1]);
    }
    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    /**
     * The unchecked cast to T lets any Throwable, checked or not, escape undeclared and unwrapped.
     * The RuntimeException return type exists only so callers can write "throw rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
