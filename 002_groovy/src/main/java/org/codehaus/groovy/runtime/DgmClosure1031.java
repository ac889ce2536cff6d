/*
 * Binds a Character receiver and one Number argument to the static DefaultGroovyMethods.intdiv
 * overload, through plain calls and through a MethodHandle resolved once when the class
 * initializes.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1031 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // If no static intdiv(Character, Number) returning Number exists, findStatic throws
            // and class initialization fails.
            TARGET = MethodHandles.lookup()
                    .findStatic(DefaultGroovyMethods.class, "intdiv", MethodType.methodType(java.lang.Number.class, java.lang.Character.class, java.lang.Number.class));
        } catch(Throwable e){throw sneakyThrow(e);}
    }

    public DgmClosure1031 (String name, CachedClass declaringClass, Class returnType, Class[] argumentTypes) {
        super(name, declaringClass, returnType, argumentTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.intdiv((java.lang.Character)object, (java.lang.Number)args[0]);
    }
    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray){
        // Unlike invoke, arguments pass through the inherited coerceArgumentsToClasses before the
        // cast to Number.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.intdiv((java.lang.Character)object, (java.lang.Number)argumentArray[0]);
    }
    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * The unchecked cast erases, so checked exceptions escape the initializer unchanged; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
