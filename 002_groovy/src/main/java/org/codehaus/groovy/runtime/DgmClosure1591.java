/*
 * Exposes ProcessGroovyMethods.closeStreams(Process) as a meta method on a Process that takes no
 * arguments and always returns null. The static block resolves a MethodHandle for the same static
 * method, returned by getTargetMethodHandle. invoke and doMethodInvoke call the method directly
 * without a try block.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1591 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // Failure to find this static method escapes the static initializer and stops the
            // class from initializing.
            TARGET = MethodHandles.lookup().findStatic(ProcessGroovyMethods.class, "closeStreams", MethodType.methodType(void.class, Process.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public DgmClosure1591(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    
    public Object invoke(Object object, Object[] args) {
        // args is never read, so even an empty array works. Only a receiver that is not a Process
        // fails, at the cast.
        ProcessGroovyMethods.closeStreams((java.lang.Process) object);return null;
    }
    
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
            // Only the Process receiver reaches the call, and argumentArray takes no part in it.
            coerceArgumentsToClasses(argumentArray);
            ProcessGroovyMethods.closeStreams((java.lang.Process) object);return null;
    }


    public MethodHandle getTargetMethodHandle() {
    return TARGET;
    }
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
