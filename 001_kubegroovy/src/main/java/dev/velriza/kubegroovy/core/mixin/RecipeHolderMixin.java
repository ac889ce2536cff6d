/*
 * Gives each RecipeHolder a cached registry key for its recipe serializer.
 */
package dev.velriza.kubegroovy.core.mixin;

import dev.velriza.kubegroovy.core.RecipeHolderKGY;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeSerializer;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(RecipeHolder.class)
public class RecipeHolderMixin implements RecipeHolderKGY {

    @Unique
    private @Nullable ResourceKey<RecipeSerializer<?>> kgy$serializerKey;

    @Override
    public ResourceKey<RecipeSerializer<?>> kgy$getTypeKey() {
        // The serializer is looked up in the built-in registry. If it is not registered,
        // orElseThrow throws and the field stays null, so the next call tries the lookup again.
        if (kgy$serializerKey == null) {
            kgy$serializerKey = BuiltInRegistries.RECIPE_SERIALIZER.getResourceKey(kgy$getSerializer()).orElseThrow();
        }
        return kgy$serializerKey;
    }
}
