/*
 * Exposes DefaultGroovyMethods.grep(Collection, Object) as a meta method: the receiver is cast to
 * Collection and the first argument is passed as the filter, returning grep's Collection;
 * getTargetMethodHandle offers a handle to that static method, resolved once at class
 * initialization.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collection;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure964 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;

    public DgmClosure964(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name,declaringClass,returnType,parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] arguments) {
        // The filter goes through uncast as Object, so only the receiver cast can fail; an empty
        // arguments array throws ArrayIndexOutOfBoundsException.
        return DefaultGroovyMethods.grep((Collection) object, arguments[0]);
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        // Reassigning keeps the coerced argument, which is what grep receives.
        argumentArray = coerceArgumentsToClasses(argumentArray);
        return DefaultGroovyMethods.grep((Collection) object, argumentArray[0]);
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    static {
        try {
            // The lookup needs exactly (Collection, Object) returning Collection; otherwise class
            // initialization fails.
            TARGET = MethodHandles.lookup().findStatic(
                DefaultGroovyMethods.class,
                "grep",
                MethodType.methodType(
                    Collection.class,
                    new Class[]{
                        Collection.class, 
                        Object.class
                    }
                )
            );
        } catch (Throwable e ) {
            throw rethrow(e);
        }
    }
    

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
