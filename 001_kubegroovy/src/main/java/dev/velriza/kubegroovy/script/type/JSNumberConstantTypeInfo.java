/*
 * Type info for one numeric literal; its class is always Number.
 */
package dev.velriza.kubegroovy.script.type;

/** One exact number. */
public record JSNumberConstantTypeInfo(Number value) implements TypeInfo {
    @Override
    public Class<?> asClass() {
        return Number.class;
    }
}
