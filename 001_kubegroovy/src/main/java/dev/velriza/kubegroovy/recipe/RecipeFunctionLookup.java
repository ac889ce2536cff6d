package dev.velriza.kubegroovy.recipe;

import dev.velriza.kubegroovy.recipe.schema.RecipeSchemaStorage;
import dev.velriza.kubegroovy.recipe.schema.RecipeSchemaType;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/** How scripts reach recipe types: one lookup per namespace, holding its types by path, plus shortcut names. */
public final class RecipeFunctionLookup {
    private RecipeFunctionLookup() {
    }

    /**
     * The storage's namespaces by name, each made by {@code namespace} from its types by path, each made by {@code recipe}.
     * With {@code serverOnly}, only the types whose recipe serializer the server has.
     */
    public static <T> Map<String, T> create(RecipeSchemaStorage storage, boolean serverOnly,
            Function<RecipeSchemaType, T> recipe, BiFunction<String, Map<String, T>, T> namespace) {
        var namespaces = new LinkedHashMap<String, Map<String, T>>();
        for (var type : storage.schemaTypes.values()) {
            if (available(type.id, serverOnly)) {
                namespaces.computeIfAbsent(type.id.getNamespace(), name -> new LinkedHashMap<>()).put(type.id.getPath(), recipe.apply(type));
            }
        }
        var lookups = new LinkedHashMap<String, T>();
        namespaces.forEach((name, entries) -> lookups.put(name, namespace.apply(name, entries)));
        return lookups;
    }

    /** Shortcut names for recipe types, to the types' ids; plugins' schemas bring none yet. */
    public static Map<String, String> shortcuts(boolean serverOnly) {
        return Map.of();
    }

    private static boolean available(Identifier id, boolean serverOnly) {
        return !serverOnly || BuiltInRegistries.RECIPE_SERIALIZER.getValue(id) != null;
    }
}
