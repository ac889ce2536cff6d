/*
 * Type info for one string literal, which always reports String as its class.
 */
package dev.velriza.kubegroovy.script.type;

/** One exact string. */
public record JSStringConstantTypeInfo(String value) implements TypeInfo {
    @Override
    public Class<?> asClass() {
        return String.class;
    }
}
