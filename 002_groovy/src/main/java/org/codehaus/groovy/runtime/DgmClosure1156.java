/*
 * Binds the Number-with-Number overload of DefaultGroovyMethods.or as a meta-method. The receiver
 * is the left operand and the single argument is the right. TARGET holds a handle to that
 * overload, resolved when the class loads.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1156 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "or",
                        MethodType.methodType(Number.class, new Class[] { Number.class, Number.class }));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public DgmClosure1156(final String name, final CachedClass clazz, final Class declaringClass, final Class[] paramTypes) {
        super (name, clazz, declaringClass, paramTypes);
    }

    public Object invoke(final Object object, final Object[] args) {
        return DefaultGroovyMethods.or((Number)object, (Number) args[0]);
    }

    public final Object doMethodInvoke(final Object object, Object[] args) {
        // Only the first argument is converted, through its declared parameter's CachedClass,
        // before the unchecked cast to Number.
        return DefaultGroovyMethods.or((Number)object, (Number)this.getParameterTypes()[0].coerceArgument(args[0]));
    }

    public boolean isValidMethod(Class[] argTypes) {
        // A null type array counts as a match. Otherwise the first argument type must be
        // assignable to the declared parameter type, so for a Number parameter an Integer argument
        // passes and a String fails.
        return (argTypes == null) || this.getParameterTypes()[0].isAssignableFrom(argTypes[0]);
    }

    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
