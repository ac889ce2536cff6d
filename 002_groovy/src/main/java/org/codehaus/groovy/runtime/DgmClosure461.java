/*
 * Exposes the static ArrayGroovyMethods.sum(byte[], byte) as a meta method, with the receiver cast
 * to byte[] and one call argument. The primitive byte result is autoboxed to Byte when returned as
 * Object. The shared handle keeps the primitive signature, so a call through it uses byte rather
 * than Byte. Both invoke paths call the static method directly.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class DgmClosure461 extends GeneratedMetaMethod {

    private static final MethodHandle TARGET;

    static {
        try {
            // Primitive byte.class entries must match the target's declared types exactly for
            // findStatic to succeed.
            TARGET = MethodHandles.lookup().findStatic(
                ArrayGroovyMethods.class,
                "sum",
                MethodType.methodType(
                 byte.class,
                     byte[].class, byte.class)
            );
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public DgmClosure461(String name, CachedClass cachedClass, Class declaringClass, Class[] parameterTypes){
        super(name, cachedClass, declaringClass, parameterTypes);
    }

    @Override
    public Object invoke(Object object, Object[] args){
        // Only args[0] is read. It is turned into a primitive byte by byteUnbox, so args {(byte)
        // 5} calls sum(array, (byte) 5).
        return ArrayGroovyMethods.sum((byte[])object, DefaultTypeTransformation.byteUnbox(args[0]));
    }

    @Override
    public final Object doMethodInvoke(Object object,Object[] argument){
        // Coercion runs before byteUnbox, so the unboxing sees the coerced value.
        argument = coerceArgumentsToClasses(argument);
        return ArrayGroovyMethods.sum((byte[])object, DefaultTypeTransformation.byteUnbox(argument[0]));
    }

    @Override
    public MethodHandle getTargetMethodHandle() {
        return TARGET;
    }

    /**
     * Throws its argument unchanged. The erased cast to T keeps the compiler from requiring a
     * throws clause for checked types.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
