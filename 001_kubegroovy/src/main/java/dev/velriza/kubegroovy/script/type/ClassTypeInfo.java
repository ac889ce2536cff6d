/*
 * Wraps one Class. TypeInfo.of caches instances, and NONE is a second instance over Object.
 */
package dev.velriza.kubegroovy.script.type;

/** A plain class. */
public class ClassTypeInfo implements TypeInfo {
    private final Class<?> type;

    public ClassTypeInfo(Class<?> type) {
        this.type = type;
    }

    @Override
    public Class<?> asClass() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        // NONE and OBJECT both wrap Object, and the NONE test keeps them unequal; the class test
        // keeps an EnumTypeInfo apart.
        return o instanceof ClassTypeInfo other && other.getClass() == getClass() && other.type == type && (this != NONE) == (other != NONE);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return this == NONE ? "none" : toStringFQN();
    }
}
