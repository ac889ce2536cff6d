/*
 * Exposes ProcessGroovyMethods.consumeProcessErrorStream(Process, Appendable) as a meta method
 * whose receiver is the Process and whose one argument is the Appendable. It returns the Thread
 * produced by the target. A MethodHandle for the same overload is resolved in the static block for
 * getTargetMethodHandle, and both call paths invoke the method directly.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1593 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // The Appendable parameter type makes findStatic pick this overload, not one of the
            // same name with a different second parameter.
            TARGET = MethodHandles.lookup().findStatic(ProcessGroovyMethods.class, "consumeProcessErrorStream", MethodType.methodType(Thread.class, Process.class, Appendable.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public DgmClosure1593(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    
    public Object invoke(Object object, Object[] args) {
        // A Writer or a StringBuilder is accepted here, since both implement Appendable.
        return (java.lang.Thread) ProcessGroovyMethods.consumeProcessErrorStream((java.lang.Process) object, (java.lang.Appendable) args[0]);
    }
    
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
            Object[] coercedArgs = coerceArgumentsToClasses(argumentArray);
            // Coercion runs first, so index 0 of coercedArgs must be an Appendable.
            return (java.lang.Thread) ProcessGroovyMethods.consumeProcessErrorStream((java.lang.Process) object, (java.lang.Appendable) coercedArgs[0]);
    }


    public MethodHandle getTargetMethodHandle() {
    return TARGET;
    }
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
