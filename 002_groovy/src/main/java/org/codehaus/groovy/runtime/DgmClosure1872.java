/*
 * Binds StringGroovyMethods.findBalancedGroups(CharSequence, String, String,
 * BalancedGroup.MatchOptions) to the GeneratedMetaMethod contract. The receiver text and three
 * arguments map by position onto the target's parameters. invoke casts the arguments as given,
 * while doMethodInvoke first runs them through coerceArgumentsToClasses, and both need at least
 * three entries in the array. The method handle is resolved once at class load and shared by every
 * instance through getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import groovy.util.regex.BalancedGroup;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1872 extends GeneratedMetaMethod {
    /**
     * Typed exactly as List findBalancedGroups(CharSequence, String, String,
     * BalancedGroup.MatchOptions); findStatic rejects any other parameter order.
     */
    private final static MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup()
                                  .findStatic(StringGroovyMethods.class, "findBalancedGroups", MethodType.methodType(
                                          List.class, new Class[]{
                                                  CharSequence.class,
                                                  String.class,
                                                  String.class,
                                                  BalancedGroup.MatchOptions.class}));
        } catch (Throwable t) {
            // The throw keyword keeps TARGET definitely assigned for the compiler, since
            // sneakyThrow itself never returns.
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1872(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    public Object invoke(Object object, Object[] arguments) {
        // Order matters here: arguments[0] and arguments[1] are both Strings, so swapping them
        // would still cast cleanly but would hand each one to the target in the other's role.
        return StringGroovyMethods.findBalancedGroups((CharSequence) object, (String) arguments[0], (String) arguments[1], (BalancedGroup.MatchOptions) arguments[2]);
    }

    public final Object doMethodInvoke(Object object, Object[] argument) {
        // Coercion runs before the casts so that they apply to the converted values.
        argument = coerceArgumentsToClasses(argument);
        return StringGroovyMethods.findBalancedGroups((CharSequence) object, (String) argument[0], (String) argument[1], (BalancedGroup.MatchOptions) argument[2]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
