package dev.velriza.kubegroovy.core;

import dev.velriza.kubegroovy.script.annotations.RemapPrefixForGY;

import net.minecraft.world.item.crafting.RecipeInput;

/** Added to Minecraft's {@code RecipeInput} by {@code RecipeInputMixin}. */
@RemapPrefixForGY("kgy$")
public interface RecipeInputKGY {
    default RecipeInput kgy$self() {
        return (RecipeInput) this;
    }
}
