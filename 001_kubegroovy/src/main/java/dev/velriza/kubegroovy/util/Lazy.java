/*
 * Keeps a supplier's result behind a lock so that the factory normally runs once; map builds an
 * ordered, read-only map from a filler on first access.
 */
package dev.velriza.kubegroovy.util;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.jspecify.annotations.Nullable;

/** A value made on first use. */
public final class Lazy<T> implements Supplier<T> {
    private final Supplier<T> factory;
    /**
     * Null marks the unmade state, so a factory that returns null runs again on the next get.
     */
    private @Nullable T value;

    private Lazy(Supplier<T> factory) {
        this.factory = factory;
    }

    public static <T> Lazy<T> of(Supplier<T> factory) {
        return new Lazy<>(factory);
    }

    /** An unmodifiable ordered map, filled on first use. */
    public static <K, V> Lazy<Map<K, V>> map(Consumer<Map<K, V>> filler) {
        // The filler runs inside the first get, not when map is called.
        return of(() -> {
            var map = new LinkedHashMap<K, V>();
            filler.accept(map);
            return Collections.unmodifiableMap(map);
        });
    }

    @Override
    public synchronized T get() {
        if (value == null) {
            value = factory.get();
        }
        return value;
    }
}
