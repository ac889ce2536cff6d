/*
 * Wraps StringGroovyMethods.findAllGroups(CharSequence, Pattern) as a GeneratedMetaMethod in which
 * the receiver is the text and arguments[0] the compiled Pattern. Calls arrive through invoke,
 * which casts directly, or through doMethodInvoke, which coerces the arguments first, and both
 * return the List from findAllGroups unchanged. A MethodHandle for the same method is resolved
 * once in the static initializer and returned by getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;
import java.util.regex.Pattern;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1870 extends GeneratedMetaMethod {
    /**
     * Shared by all instances and set exactly once during class initialization.
     */
    private final static MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup()
                                  .findStatic(StringGroovyMethods.class, "findAllGroups",
                                                MethodType.methodType(List.class, new Class[] {
                                                    CharSequence.class,
                                                    Pattern.class
                                                }));
        } catch (Throwable t) {
            // Rethrows the lookup failure unchanged; because it escapes a static initializer, the
            // class cannot be initialized.
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1870(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        // A non-Pattern argument fails here with ClassCastException, and an empty array fails with
        // ArrayIndexOutOfBoundsException.
        return StringGroovyMethods.findAllGroups((CharSequence) object, (Pattern) arguments[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argument) {
        argument = coerceArgumentsToClasses(argument);
        return StringGroovyMethods.findAllGroups((CharSequence) object, (Pattern) argument[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
