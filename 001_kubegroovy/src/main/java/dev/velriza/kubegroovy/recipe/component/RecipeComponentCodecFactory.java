package dev.velriza.kubegroovy.recipe.component;

import com.mojang.serialization.MapCodec;

import net.minecraft.resources.ResourceKey;

/**
 * A component factory that needs access to its registry key.
 */
@FunctionalInterface
public interface RecipeComponentCodecFactory<CT extends RecipeComponent<?>> {
    MapCodec<CT> create(ResourceKey<RecipeComponentType<?>> key);
}
