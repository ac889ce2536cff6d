/*
 * Builds TypeInfo for a method's return value and parameters from Java reflection's generic types,
 * then consolidates each result with the mapping that TypeConsolidator.getMapping returns for the
 * declaring class. Implementers expose the results through the two getters. A Groovy MetaMethod is
 * accepted only when it is a CachedMethod, whose underlying Method is read; any other MetaMethod
 * throws IllegalArgumentException. Parameter lists can drop their first entry, the context object.
 */
package dev.velriza.kubegroovy.script.type;

import groovy.lang.MetaMethod;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.codehaus.groovy.reflection.CachedMethod;

public interface WithTypeInfo {
    TypeInfo[] getParamsTypeInfo();

    TypeInfo getReturnTypeInfo();

    /**
     * Reflection runs inside TypeInfo.safeOf, and consolidation then applies the declaring class's
     * mapping to the resulting type.
     */
    static TypeInfo generateReturnTypeInfo(MetaMethod delegate, Class<?> declaringClass) {
        if (delegate instanceof CachedMethod cm) {
            TypeInfo type = TypeInfo.safeOf(() -> cm.getCachedMethod().getGenericReturnType());
            return type.consolidate(TypeConsolidator.getMapping(declaringClass));
        } else {
            throw new IllegalArgumentException("Couldn't resolve type info");
        }
    }

    static TypeInfo generateReturnTypeInfo(Method method, Class<?> declaringClass) {
        TypeInfo type = TypeInfo.safeOf(method::getGenericReturnType);
        return type.consolidate(TypeConsolidator.getMapping(declaringClass));
    }

    static TypeInfo[] generateParamsTypeInfo(MetaMethod delegate, Class<?> declaringClass) {
        if (delegate instanceof CachedMethod cm) {
            // Excluding the context object, we want the rest of the parameters
            TypeInfo[] params = TypeInfo.safeOfArray(() -> cm.getCachedMethod().getGenericParameterTypes());
            // The MetaMethod form always drops the first parameter, so the method must declare at
            // least one; with zero, the array length is -1 and construction throws
            // NegativeArraySizeException. Example: (ctx, String, int) becomes [String, int].
            TypeInfo[] noContextArray = new TypeInfo[params.length - 1];
            System.arraycopy(params, 1, noContextArray, 0, noContextArray.length);
            return TypeConsolidator.consolidateAll(noContextArray, TypeConsolidator.getMapping(declaringClass));
        } else {
            throw new IllegalArgumentException("Couldn't resolve type info");
        }
    }

    static TypeInfo[] generateParamsTypeInfo(Method method, Class<?> declaringClass, boolean removeContext) {
        TypeInfo[] params = TypeInfo.safeOfArray(method::getGenericParameterTypes);
        // With removeContext false, every parameter is kept and consolidated; with true, the same
        // first-slot removal and one-parameter minimum apply as in the MetaMethod form.
        if (removeContext) {
            // Excluding the context object, we want the rest of the parameters
            TypeInfo[] noContextArray = new TypeInfo[params.length - 1];
            System.arraycopy(params, 1, noContextArray, 0, noContextArray.length);
            return TypeConsolidator.consolidateAll(noContextArray, TypeConsolidator.getMapping(declaringClass));
        }
        return TypeConsolidator.consolidateAll(params, TypeConsolidator.getMapping(declaringClass));
    }

    /**
     * Constructor counterpart of the Method overload, with identical context handling.
     */
    static TypeInfo[] generateParamsTypeInfo(Constructor<?> method, Class<?> declaringClass, boolean removeContext) {
        TypeInfo[] params = TypeInfo.safeOfArray(method::getGenericParameterTypes);
        if (removeContext) {
            // Excluding the context object, we want the rest of the parameters
            TypeInfo[] noContextArray = new TypeInfo[params.length - 1];
            System.arraycopy(params, 1, noContextArray, 0, noContextArray.length);
            return TypeConsolidator.consolidateAll(noContextArray, TypeConsolidator.getMapping(declaringClass));
        }
        return TypeConsolidator.consolidateAll(params, TypeConsolidator.getMapping(declaringClass));
    }
}
