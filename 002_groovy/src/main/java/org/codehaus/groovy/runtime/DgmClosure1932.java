/*
 * Exposes StringGroovyMethods.putAt(StringBuffer, IntRange, Object) as a meta-method, so a
 * StringBuffer receiver can be given a range and a value. The target returns void, so both invoke
 * paths return null to fit the Object result the meta-method methods declare. A method handle for
 * the target is resolved once during class initialisation and shared through
 * getTargetMethodHandle. doMethodInvoke differs from invoke only in running the arguments through
 * the inherited coercion first.
 */
package org.codehaus.groovy.runtime;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

public class DgmClosure1932 extends GeneratedMetaMethod {
    private static final MethodHandle TARGET;
    static{
        try{
            TARGET = MethodHandles.lookup().findStatic(StringGroovyMethods.class, "putAt", MethodType.methodType(void.class, new Class[]{java.lang.StringBuffer.class, groovy.lang.IntRange.class, java.lang.Object.class}));
        }catch(Throwable e){
            throw sneakyThrow(e);
        }
    }


    public DgmClosure1932(String name, CachedClass declaringClass, Class returnType, Class[] parameters) {
        super(name, declaringClass, returnType, parameters);

    }

    @Override
    public Object invoke(Object object, Object[] args) {
        StringGroovyMethods.putAt((java.lang.StringBuffer) object, (groovy.lang.IntRange) args[0], args[1]);
        // putAt changes the buffer in place and yields nothing, so null is the only result there
        // is to return.
        return null;

    }

    @Override
    public final Object doMethodInvoke(Object object, Object[] argument) {
        Object[] coercedArgs = coerceArgumentsToClasses(argument);
        StringGroovyMethods.putAt((java.lang.StringBuffer) object, (groovy.lang.IntRange) coercedArgs[0], coercedArgs[1]);
        return null;

    }

    public MethodHandle getTargetMethodHandle(){
        return               TARGET;

    }
    // Rethrows any throwable unchecked, without wrapping it
    private static<T extends Throwable> RuntimeException sneakyThrow(Throwable  exception) throws T{sneakyThrow0(exception);return null;}
    private static<T extends Throwable> void sneakyThrow0(Throwable  exception) throws T{throw (T)exception;}



}
