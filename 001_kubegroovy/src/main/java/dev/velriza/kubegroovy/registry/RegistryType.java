package dev.velriza.kubegroovy.registry;

import dev.velriza.kubegroovy.script.type.TypeInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jspecify.annotations.Nullable;

/** A registry whose entries scripts may name by id, keyed by the entries' base class. */
public record RegistryType<T>(String id, Class<T> baseClass) {
    private static final Map<Class<?>, RegistryType<?>> BY_CLASS = new ConcurrentHashMap<>();

    public static <T> RegistryType<T> register(String id, Class<T> baseClass) {
        var type = new RegistryType<>(id, baseClass);
        BY_CLASS.put(baseClass, type);
        return type;
    }

    public static @Nullable RegistryType<?> ofType(TypeInfo type) {
        return BY_CLASS.get(type.asClass());
    }
}
