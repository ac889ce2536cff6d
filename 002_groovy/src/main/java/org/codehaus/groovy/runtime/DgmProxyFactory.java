/*
 * Maps a meta-method index to a class of that name in this package, preferring DgmClosureN over
 * dgm$N, and builds it through its four-argument constructor. Loading this class installs one
 * factory instance.
 */
package org.codehaus.groovy.runtime;

import groovy.lang.GroovyRuntimeException;
import groovy.lang.MetaMethod;

import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.GeneratedMetaMethod;

/**
 * Creates Groovy's extension-method objects: the mod's own {@code DgmClosureN} for index N, else
 * Groovy's generated {@code dgm$N}. Groovy finds this class by name and it registers itself.
 */
public final class DgmProxyFactory implements GeneratedMetaMethod.ProxyFactory {
    static {
        GeneratedMetaMethod.Proxy.register(new DgmProxyFactory());
    }

    @Override
    public MetaMethod create(int index, String name, CachedClass declaringClass, Class returnType, Class[] parameterTypes) {
        Class<?> type;
        try {
            // With initialize set to true, the found class's static block runs before
            // construction, e.g. DgmClosure1's method-handle lookup.
            type = Class.forName(DgmProxyFactory.class.getPackageName() + ".DgmClosure" + index, true, DgmProxyFactory.class.getClassLoader());
        } catch (ClassNotFoundException missing) {
            try {
                type = Class.forName(DgmProxyFactory.class.getPackageName() + ".dgm$" + index, true, DgmProxyFactory.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                // When neither class exists the factory returns null, and the caller decides what
                // to do.
                return null;
            }
        }
        try {
            // Both kinds need a (String, CachedClass, Class, Class[]) constructor; a missing one,
            // or one that throws, becomes a GroovyRuntimeException.
            return (MetaMethod) type.getConstructor(String.class, CachedClass.class, Class.class, Class[].class)
                .newInstance(name, declaringClass, returnType, parameterTypes);
        } catch (ReflectiveOperationException e) {
            throw new GroovyRuntimeException("Cannot create " + type.getName(), e);
        }
    }
}
