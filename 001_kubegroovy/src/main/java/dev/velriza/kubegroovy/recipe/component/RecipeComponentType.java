package dev.velriza.kubegroovy.recipe.component;

import com.mojang.serialization.MapCodec;

import dev.velriza.kubegroovy.KubeGroovy;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** A kind of recipe component: the map codec that reads its components from schema JSON. */
public record RecipeComponentType<CT extends RecipeComponent<?>>(ResourceKey<RecipeComponentType<?>> key, MapCodec<CT> codec) {
    public static final ResourceKey<Registry<RecipeComponentType<?>>> REGISTRY_KEY =
            ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath(KubeGroovy.MOD_ID, "recipe_component_type"));

    public RecipeComponentType(ResourceKey<RecipeComponentType<?>> key, RecipeComponentCodecFactory<CT> factory) {
        this(key, factory.create(key));
    }

    /** The key of a component type of KubeGroovy itself. */
    public static ResourceKey<RecipeComponentType<?>> builtin(String name) {
        return ResourceKey.create(REGISTRY_KEY, Identifier.fromNamespaceAndPath(KubeGroovy.MOD_ID, name));
    }
}
