/*
 * Exposes DefaultGroovyMethods.withTraits as a meta method whose receiver is the called-on object
 * and whose single argument is a Class array. A direct path casts the arguments as given, a second
 * path coerces them first, and both call the same static target that TARGET also resolves.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * {@link org.codehaus.groovy.reflection.GeneratedMetaMethod} for {@link DefaultGroovyMethods#withTraits(Object, Class[])}
 */
public class DgmClosure1469 extends GeneratedMetaMethod {


    private static final MethodHandle TARGET;

    static {
        try {
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "withTraits", MethodType.methodType(Object.class, Object.class, Class[].class));
        } catch (Throwable t) {
            // The throw keyword lets the compiler treat TARGET as definitely assigned. The lookup
            // failure itself leaves with its own type and fails class initialization.
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1469(String name, CachedClass cachedClass, Class res, Class[] args) {
        super(name, cachedClass, res, args);
    }

    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.withTraits(object, (Class[])args[0]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] coercedArgs = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.withTraits(object, (Class[])coercedArgs[0]);
    }

    public MethodHandle getTargetMethodHandle() {
      return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
