/*
 * Walks a class's generic superclass and interfaces recursively and records, for each type
 * variable, the argument a subtype passed to it. The result is cached per class. consolidateAll
 * then substitutes those bindings into TypeInfo arrays.
 */
package dev.velriza.kubegroovy.script.type;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Maps the type variables of a class's generic supertypes to the type arguments the class gives them. */
public final class TypeConsolidator {
    private static final Map<Class<?>, Map<VariableTypeInfo, TypeInfo>> MAPPINGS = new ConcurrentHashMap<>();

    private TypeConsolidator() {
    }

    public static Map<VariableTypeInfo, TypeInfo> getMapping(Class<?> type) {
        // Not locked, so two threads may compute the same class at once; both build the same map.
        var cached = MAPPINGS.get(type);
        if (cached != null) return cached;
        var mapping = new HashMap<VariableTypeInfo, TypeInfo>();
        // A reflection failure stops the walk; whatever was collected before it is still cached.
        try {
            collect(type, mapping);
        } catch (TypeNotPresentException | LinkageError | java.lang.reflect.MalformedParameterizedTypeException ignored) {
        }
        var result = Map.copyOf(mapping);
        MAPPINGS.put(type, result);
        return result;
    }

    public static TypeInfo[] consolidateAll(TypeInfo[] types, Map<VariableTypeInfo, TypeInfo> mapping) {
        // Returns the same array, not a copy, when there is nothing to replace.
        if (mapping.isEmpty()) return types;
        var result = new TypeInfo[types.length];
        for (int i = 0; i < types.length; i++) result[i] = types[i].consolidate(mapping);
        return result;
    }

    private static void collect(Class<?> type, Map<VariableTypeInfo, TypeInfo> mapping) {
        // The superclass comes before the interfaces, and putIfAbsent keeps the first binding
        // seen.
        if (type.getGenericSuperclass() != null) visit(type.getGenericSuperclass(), mapping);
        for (Type iface : type.getGenericInterfaces()) visit(iface, mapping);
    }

    private static void visit(Type supertype, Map<VariableTypeInfo, TypeInfo> mapping) {
        if (supertype instanceof ParameterizedType parameterized && parameterized.getRawType() instanceof Class<?> raw) {
            var variables = raw.getTypeParameters();
            var arguments = parameterized.getActualTypeArguments();
            for (int i = 0; i < variables.length && i < arguments.length; i++) {
                var variable = (VariableTypeInfo) TypeInfo.of(variables[i]);
                // Each argument is consolidated against the bindings found so far. For A extends
                // B<String> and B<T> extends C<List<T>>, T maps to String, then C's variable maps
                // to List<String>.
                mapping.putIfAbsent(variable, TypeInfo.of(arguments[i]).consolidate(mapping));
            }
            // Recurses into the raw class so its own supertypes are mapped too.
            collect(raw, mapping);
        } else if (supertype instanceof Class<?> raw) {
            collect(raw, mapping);
        }
    }
}
