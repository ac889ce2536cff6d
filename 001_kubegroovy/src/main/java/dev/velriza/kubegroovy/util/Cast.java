package dev.velriza.kubegroovy.util;

public final class Cast {
    private Cast() {
    }

    /** Unchecked cast, for generic values whose type the caller knows. */
    @SuppressWarnings("unchecked")
    public static <T> T to(Object value) {
        // Nothing is checked here; a wrong T fails with ClassCastException where the result is
        // used.
        return (T) value;
    }
}
