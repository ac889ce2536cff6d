package dev.velriza.kubegroovy.core;

import dev.velriza.kubegroovy.script.annotations.RemapPrefixForGY;

import net.neoforged.neoforge.common.crafting.SizedIngredient;

/** Added to NeoForge's {@code SizedIngredient} by {@code SizedIngredientMixin}. */
@RemapPrefixForGY("kgy$")
public interface SizedIngredientKGY {
    default SizedIngredient kgy$self() {
        return (SizedIngredient) (Object) this;
    }
}
