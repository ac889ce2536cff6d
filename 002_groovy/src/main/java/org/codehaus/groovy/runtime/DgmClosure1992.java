/*
 * Adapts StringGroovyMethods.toInteger as a meta-method on a CharSequence receiver with no call
 * arguments. Both invoke paths cast the receiver and call the static method directly. The class
 * initializer resolves the same method once as a MethodHandle, so a signature mismatch fails class
 * loading rather than a later call.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1992 extends GeneratedMetaMethod {
    private final static MethodHandle TARGET;
    
    public DgmClosure1992(String name, CachedClass declarer, Class returnType, Class[] parameters) {
        super(name, declarer, returnType, parameters);
    }
    
    public Object invoke(Object object, Object[] args) {
        return StringGroovyMethods.toInteger((java.lang.CharSequence) object);
    }
    
    public final Object doMethodInvoke(Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);
        // A receiver that is not a CharSequence fails this cast with ClassCastException before
        // toInteger runs.
        return StringGroovyMethods.toInteger((java.lang.CharSequence) object);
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
            TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "toInteger", MethodType.methodType(java.lang.Integer.class, CharSequence.class));
        } catch (Throwable e) {
            // If the lookup fails, the throwable escapes the static initializer, so the class
            // fails to initialize and later uses of it error.
            throw sneakyThrow(e);
        }
    }

}
