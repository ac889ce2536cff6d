package dev.velriza.kubegroovy.script.type;

import java.util.Map;

/** A script map with named entries. */
public record GYObjectTypeInfo(Map<String, TypeInfo> fields) implements TypeInfo {
    @Override
    public Class<?> asClass() {
        return Map.class;
    }
}
