/*
 * Adapts the static ResourceGroovyMethods.append(File, Object, boolean) to the GeneratedMetaMethod
 * shape, with a File as receiver and two arguments. The method handle is resolved once, when the
 * class initializes. invoke calls the target straight from the raw argument array, while
 * doMethodInvoke first runs the inherited coerceArgumentsToClasses; both return null because the
 * target is void.
 */
package org.codehaus.groovy.runtime;

import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure1649 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // The lookup type must match the target exactly, (File, Object, boolean)void, or class
            // initialization fails.
            TARGET = MethodHandles.lookup().findStatic(ResourceGroovyMethods.class, "append", MethodType.methodType(void.class, File.class, Object.class, boolean.class));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    public DgmClosure1649(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);
    }

    public Object invoke(Object object, Object[] arguments) {
        try {
            // booleanUnbox turns the boxed second argument into a primitive, so Boolean.TRUE
            // becomes true; a receiver that is not a File throws ClassCastException.
            ResourceGroovyMethods.append((File) object, arguments[0], DefaultTypeTransformation.booleanUnbox(arguments[1]));
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        try {
            argumentArray = coerceArgumentsToClasses(argumentArray);
            ResourceGroovyMethods.append((File) object, argumentArray[0], DefaultTypeTransformation.booleanUnbox(argumentArray[1]));
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
