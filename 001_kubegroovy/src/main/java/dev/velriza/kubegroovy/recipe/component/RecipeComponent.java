package dev.velriza.kubegroovy.recipe.component;

import dev.velriza.kubegroovy.script.type.TypeInfo;
import dev.velriza.kubegroovy.util.OpsContainer;

import net.minecraft.resources.ResourceKey;

/**
 * One kind of value a recipe holds. Components are read from schema JSON by their {@link #type()}
 * (see {@link dev.velriza.kubegroovy.recipe.schema.RecipeSchemaStorage#COMPONENT_CODEC}).
 */
public interface RecipeComponent<T> {
    /** The Java type of the values, as scripts and the typings see it. */
    TypeInfo typeInfo();

    ResourceKey<RecipeComponentType<?>> type();

    default String toString(OpsContainer ops, T value) {
        return String.valueOf(value);
    }
}
