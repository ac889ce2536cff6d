/*
 * Lets scripts reach the SizedFluidIngredient that this interface is mixed into.
 */
package dev.velriza.kubegroovy.core;

import dev.velriza.kubegroovy.script.annotations.RemapPrefixForGY;

import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;

/** Added to NeoForge's {@code SizedFluidIngredient} by {@code SizedFluidIngredientMixin}. */
@RemapPrefixForGY("kgy$")
public interface SizedFluidIngredientKGY {
    /**
     * The cast goes through Object because at compile time the target class does not declare this
     * interface.
     */
    default SizedFluidIngredient kgy$self() {
        return (SizedFluidIngredient) (Object) this;
    }
}
