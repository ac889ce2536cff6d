/*
 * Wraps StringGroovyMethods.tr as a meta-method that takes a CharSequence receiver and two
 * CharSequence arguments and returns a String. Unlike the other wrappers, both direct paths put
 * the call inside try/catch and rethrow through sneakyThrow, so whatever tr throws, checked or
 * not, leaves unchanged and undeclared. The static handle resolves the same three-argument
 * signature for getTargetMethodHandle.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure2002 extends GeneratedMetaMethod {
    private final static MethodHandle TARGET;
    
    public DgmClosure2002(String name, CachedClass declarer, Class returnType, Class[] parameters) {
        super(name, declarer, returnType, parameters);
    }
    
    public Object invoke(Object object, Object[] args) {
        try {
            return StringGroovyMethods.tr((java.lang.CharSequence) object, (java.lang.CharSequence) args[0], (java.lang.CharSequence) args[1]);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public final Object doMethodInvoke(Object object, Object[] args) {
        try {
            // Coercion sits inside the try, so a failure while converting args is also rethrown
            // through sneakyThrow; args needs at least two entries for args[0] and args[1].
            args = coerceArgumentsToClasses(args);
            return StringGroovyMethods.tr((java.lang.CharSequence) object, (java.lang.CharSequence) args[0], (java.lang.CharSequence) args[1]);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }
    
    // Rethrows any throwable unchanged, bypassing checked exception rules
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "tr", MethodType.methodType(java.lang.String.class, CharSequence.class, CharSequence.class, CharSequence.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

}
