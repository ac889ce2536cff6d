package dev.velriza.kubegroovy.script.type;

/** One exact literal, written as in source ({@code true}, {@code false}, {@code null}). */
public record JSBasicConstantTypeInfo(String value) implements TypeInfo {
    @Override
    public Class<?> asClass() {
        return Object.class;
    }
}
