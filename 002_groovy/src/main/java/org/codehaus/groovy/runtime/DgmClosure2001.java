/*
 * Wraps StringGroovyMethods.tokenize(CharSequence, Character) as a meta-method whose receiver is a
 * CharSequence and whose one argument is the delimiter character, yielding a List. doMethodInvoke
 * coerces the arguments before casting, while invoke skips that step and so relies on args[0]
 * already being a Character. The static block resolves the same target as a handle once per class.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure2001 extends GeneratedMetaMethod {
    private final static MethodHandle TARGET;
    
    public DgmClosure2001(String name, CachedClass declarer, Class returnType, Class[] parameters) {
        super(name, declarer, returnType, parameters);
    }
    
    public Object invoke(Object object, Object[] args) {
        return StringGroovyMethods.tokenize((java.lang.CharSequence) object, (java.lang.Character) args[0]);
    }
    
    public final Object doMethodInvoke(Object object, Object[] args) {
        args = coerceArgumentsToClasses(args);
        return StringGroovyMethods.tokenize((java.lang.CharSequence) object, (java.lang.Character) args[0]);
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
            // The boxed Character.class is used, so the handle resolves only a tokenize method
            // declared with a Character parameter, not one taking a primitive char.
            TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "tokenize", MethodType.methodType(java.util.List.class, CharSequence.class, Character.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

}
