package dev.velriza.kubegroovy.core;

import dev.velriza.kubegroovy.script.annotations.RemapPrefixForGY;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeSerializer;

/** Added to Minecraft's {@code RecipeHolder} by {@code RecipeHolderMixin}. */
@RemapPrefixForGY("kgy$")
public interface RecipeHolderKGY {
    default RecipeHolder<?> kgy$self() {
        return (RecipeHolder<?>) (Object) this;
    }

    default RecipeSerializer<?> kgy$getSerializer() {
        return kgy$self().value().getSerializer();
    }

    /** The id of the recipe's serializer in the serializer registry. */
    ResourceKey<RecipeSerializer<?>> kgy$getTypeKey();
}
