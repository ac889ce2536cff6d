package dev.velriza.kubegroovy.recipe.schema;

import dev.velriza.kubegroovy.recipe.RecipeKey;

import java.util.List;
import java.util.Map;

/** One way of calling a recipe type: its keys as arguments, in order. */
public final class RecipeConstructor {
    public final List<RecipeKey<?>> keys;
    /** Optional values of this constructor's keys that replace the keys' own. */
    public final Map<RecipeKey<?>, RecipeOptional<?>> overrides;
    /** Values this constructor gives keys. */
    public final Map<RecipeKey<?>, RecipeOptional<?>> defaultValues;

    public RecipeConstructor(List<RecipeKey<?>> keys) {
        this(keys, Map.of(), Map.of());
    }

    public RecipeConstructor(List<RecipeKey<?>> keys, Map<RecipeKey<?>, RecipeOptional<?>> overrides, Map<RecipeKey<?>, RecipeOptional<?>> defaultValues) {
        this.keys = List.copyOf(keys);
        this.overrides = Map.copyOf(overrides);
        this.defaultValues = Map.copyOf(defaultValues);
    }
}
