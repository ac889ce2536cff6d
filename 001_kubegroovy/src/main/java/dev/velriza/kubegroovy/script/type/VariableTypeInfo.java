/*
 * A type variable whose identity is only its name and declaration. Its class and printed name come
 * from its bound, and consolidation replaces it with the mapping's entry, or keeps it when there
 * is none.
 */
package dev.velriza.kubegroovy.script.type;

import java.util.Map;

/** A type variable, named by its declaration; it stands for its bound until consolidated. */
public record VariableTypeInfo(String name, String declaration, TypeInfo bound) implements TypeInfo {
    @Override
    public Class<?> asClass() {
        return bound.asClass();
    }

    @Override
    public TypeInfo consolidate(Map<VariableTypeInfo, TypeInfo> mapping) {
        return mapping.getOrDefault(this, this);
    }

    @Override
    public String toStringFQN() {
        return bound.toStringFQN();
    }

    @Override
    public boolean equals(Object o) {
        // The bound is left out, so a variable with the same name and declaration matches a
        // mapping key whatever its bound.
        return o instanceof VariableTypeInfo other && name.equals(other.name) && declaration.equals(other.declaration);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + declaration.hashCode();
    }
}
