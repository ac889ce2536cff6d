/*
 * Exposes DefaultGroovyMethods.zipAll as a meta method taking an Iterable receiver plus three
 * arguments: another Iterable and two plain objects. Both invocation paths index slots zero to
 * two, so an argument array shorter than three fails before the target runs.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * {@link org.codehaus.groovy.reflection.GeneratedMetaMethod} for {@link DefaultGroovyMethods#zipAll(Iterable, Iterable, Object, Object)}
 */
public class DgmClosure1479 extends GeneratedMetaMethod {


    private static final MethodHandle TARGET;

    static {
        try {
            // Four parameter types follow the Collection return type, matching zipAll(Iterable,
            // Iterable, Object, Object).
            TARGET = MethodHandles.lookup().findStatic(DefaultGroovyMethods.class, "zipAll", MethodType.methodType(Collection.class, Iterable.class, Iterable.class, Object.class, Object.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DgmClosure1479(String name, CachedClass cachedClass, Class res, Class[] args) {
        super(name, cachedClass, res, args);
    }

    public Object invoke(Object object, Object[] args) {
        return DefaultGroovyMethods.zipAll((Iterable)object, (Iterable)args[0], args[1], args[2]);
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        Object[] coercedArgs = coerceArgumentsToClasses(argumentArray);
        // Only coercedArgs[0] is cast. Slots one and two reach zipAll as Object, so any value,
        // null included, is passed on unchanged from the coerced array.
        return DefaultGroovyMethods.zipAll((Iterable)object, (Iterable)coercedArgs[0], coercedArgs[1], coercedArgs[2]);
    }

    public MethodHandle getTargetMethodHandle() {
      return TARGET;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
