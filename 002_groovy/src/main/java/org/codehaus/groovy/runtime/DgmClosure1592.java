/*
 * Exposes ProcessGroovyMethods.consumeProcessErrorStream(Process, OutputStream) as a meta method
 * whose receiver is the Process and whose one argument is the OutputStream. The Thread it returns
 * is passed back to the caller. The static block resolves a matching MethodHandle for
 * getTargetMethodHandle, and invoke and doMethodInvoke call the method directly, with
 * doMethodInvoke coercing the arguments first.
 */
package org.codehaus.groovy.runtime;

import java.io.OutputStream;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1592 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static {
        try {
            // findStatic matches the full MethodType, so the OutputStream parameter selects this
            // overload by exact type.
            TARGET = MethodHandles.lookup().findStatic(ProcessGroovyMethods.class, "consumeProcessErrorStream", MethodType.methodType(Thread.class, Process.class, OutputStream.class));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    public DgmClosure1592(String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }
    
    public Object invoke(Object object, Object[] args) {
        // args[0] must be an OutputStream, or the cast throws ClassCastException before the target
        // runs.
        return (java.lang.Thread) ProcessGroovyMethods.consumeProcessErrorStream((java.lang.Process) object, (java.io.OutputStream) args[0]);
    }
    
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
            Object[] coercedArgs = coerceArgumentsToClasses(argumentArray);
            // The coerced array, not argumentArray, supplies the OutputStream at index 0.
            return (java.lang.Thread) ProcessGroovyMethods.consumeProcessErrorStream((java.lang.Process) object, (java.io.OutputStream) coercedArgs[0]);
    }


    public MethodHandle getTargetMethodHandle() {
    return TARGET;
    }
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
