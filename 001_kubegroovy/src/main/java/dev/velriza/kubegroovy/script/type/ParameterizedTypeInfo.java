/*
 * A generic type with its arguments, such as Map<String, Integer>; its class is the raw class.
 */
package dev.velriza.kubegroovy.script.type;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

public record ParameterizedTypeInfo(TypeInfo rawType, TypeInfo[] params) implements TypeInfo {
    @Override
    public Class<?> asClass() {
        return rawType.asClass();
    }

    @Override
    public TypeInfo param(int index) {
        // An index past the arguments gives OBJECT, so param(2) of Map<String, Integer> is OBJECT.
        return index >= 0 && index < params.length ? params[index] : OBJECT;
    }

    @Override
    public TypeInfo withParams(TypeInfo... params) {
        // Replaces the arguments instead of nesting, so List<String>.withParams(Integer) is
        // List<Integer>.
        return rawType.withParams(params);
    }

    @Override
    public TypeInfo consolidate(Map<VariableTypeInfo, TypeInfo> mapping) {
        // Always a new instance, even when no argument changes.
        return new ParameterizedTypeInfo(rawType, TypeConsolidator.consolidateAll(params, mapping));
    }

    @Override
    public String toStringFQN() {
        // Prints as java.util.Map<java.lang.String, java.lang.Integer>.
        return rawType.toStringFQN() + Arrays.stream(params).map(TypeInfo::toStringFQN).collect(Collectors.joining(", ", "<", ">"));
    }

    @Override
    public boolean equals(Object o) {
        // A record compares array components by identity, so equals and hashCode here use the
        // array contents.
        return o instanceof ParameterizedTypeInfo other && rawType.equals(other.rawType) && Arrays.equals(params, other.params);
    }

    @Override
    public int hashCode() {
        return 31 * rawType.hashCode() + Arrays.hashCode(params);
    }

    @Override
    public String toString() {
        return toStringFQN();
    }
}
