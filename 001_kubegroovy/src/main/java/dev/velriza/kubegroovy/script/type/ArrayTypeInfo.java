/*
 * An array type over a component TypeInfo; its class, consolidation and printed name all derive
 * from the component.
 */
package dev.velriza.kubegroovy.script.type;

import java.lang.reflect.Array;
import java.util.Map;

public record ArrayTypeInfo(TypeInfo component) implements TypeInfo {
    @Override
    public Class<?> asClass() {
        // A zero-length array yields the array class, so a String component gives String[].
        return Array.newInstance(component.asClass(), 0).getClass();
    }

    @Override
    public TypeInfo componentType() {
        return component;
    }

    @Override
    public TypeInfo consolidate(Map<VariableTypeInfo, TypeInfo> mapping) {
        var consolidated = component.consolidate(mapping);
        // Returns this when the component does not change.
        return consolidated == component ? this : new ArrayTypeInfo(consolidated);
    }

    @Override
    public String toStringFQN() {
        return component.toStringFQN() + "[]";
    }
}
