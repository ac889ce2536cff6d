/*
 * Exposes the static DefaultGroovyMethods.countBy(Iterator) as a GeneratedMetaMethod whose
 * receiver is the iterator. Both invocation paths cast the receiver and call countBy directly. A
 * MethodHandle resolved once, when the class loads, is returned for handle-based dispatch.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;
import java.util.Map;

import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure778 extends GeneratedMetaMethod {
    public DgmClosure778 (String name, org.codehaus.groovy.reflection.CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] arguments) {
        // Only the receiver is passed on and the arguments array is not read, so its length and
        // contents do not affect the call. A receiver that is not an Iterator throws
        // ClassCastException.
        return DefaultGroovyMethods.countBy((Iterator) object);
    }

    public final Object doMethodInvoke(Object object, Object[] arguments) {
        arguments = coerceArgumentsToClasses(arguments);
        return DefaultGroovyMethods.countBy((Iterator) object);
    }

    public MethodHandle getTargetMethodHandle(){
        return TARGET;
    }

    private final static MethodHandle TARGET;

    static {
        try {
            // Resolves countBy as taking an Iterator and returning a Map. A signature mismatch
            // throws here, and through sneakyThrow it makes initialization of this class fail.
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "countBy", MethodType.methodType(Map.class, new Class[] { Iterator.class } ));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
