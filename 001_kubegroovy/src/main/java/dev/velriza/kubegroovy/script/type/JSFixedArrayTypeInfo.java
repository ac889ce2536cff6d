package dev.velriza.kubegroovy.script.type;

import java.util.List;

/** A script list with a fixed type for each position. */
public record JSFixedArrayTypeInfo(List<TypeInfo> types) implements TypeInfo {
    @Override
    public Class<?> asClass() {
        return List.class;
    }
}
