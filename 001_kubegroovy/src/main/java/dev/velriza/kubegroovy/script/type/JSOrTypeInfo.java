package dev.velriza.kubegroovy.script.type;

import java.util.List;

/** One of several types, as a recipe component may accept. */
public record JSOrTypeInfo(List<TypeInfo> types) implements TypeInfo {
    @Override
    public Class<?> asClass() {
        return Object.class;
    }
}
