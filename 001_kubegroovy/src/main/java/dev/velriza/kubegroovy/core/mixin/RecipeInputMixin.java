/*
 * Makes RecipeInput, and so every type that implements it, a RecipeInputKGY.
 */
package dev.velriza.kubegroovy.core.mixin;

import dev.velriza.kubegroovy.core.RecipeInputKGY;

import net.minecraft.world.item.crafting.RecipeInput;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(RecipeInput.class)
public interface RecipeInputMixin extends RecipeInputKGY {
}
