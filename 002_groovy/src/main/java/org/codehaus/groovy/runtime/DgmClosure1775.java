/*
 * Binds the static SocketGroovyMethods.accept(ServerSocket, Closure) as a meta method whose
 * receiver is a ServerSocket and whose sole argument is a Closure, and it returns the Socket that
 * accept produces. The class initializer resolves a MethodHandle for getTargetMethodHandle. invoke
 * and doMethodInvoke call accept directly instead, and doMethodInvoke coerces the argument array
 * first. sneakyThrow rethrows exceptions as they are, checked ones included.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.Closure;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.net.ServerSocket;
import java.net.Socket;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1775 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // Only a static method taking exactly (ServerSocket, Closure) and returning Socket
            // matches. A failure here stops class initialization.
            TARGET =
            MethodHandles.lookup().findStatic(
                SocketGroovyMethods.class,
                "accept",
                MethodType.methodType(Socket.class, ServerSocket.class, Closure.class)
            );
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public DgmClosure1775(final String name, final CachedClass declaringClass, final Class returnType, final Class[] parameterTypes) {
        super(name, declaringClass, returnType, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args) {
        try {
            // Only args[0] is read, so extra entries are ignored, and a value that is not a
            // Closure fails the cast.
            return SocketGroovyMethods.accept((ServerSocket)object, (Closure)args[0]);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argumentArray) {
        try {
           // The coerced array is what gets indexed, so any conversion applied to the Closure
           // argument takes effect before the cast.
           argumentArray = coerceArgumentsToClasses(argumentArray);
           return SocketGroovyMethods.accept((ServerSocket)object, (Closure)argumentArray[0]);
        } catch(Throwable t) {
           throw sneakyThrow(t);
        }
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    // Rethrows any throwable without requiring it to be declared
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
