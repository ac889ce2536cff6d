/*
 * Mixes SizedFluidIngredientKGY into NeoForge's SizedFluidIngredient with no members of its own;
 * remapping is off because the target is not a Minecraft class.
 */
package dev.velriza.kubegroovy.core.mixin;

import dev.velriza.kubegroovy.core.SizedFluidIngredientKGY;
import dev.velriza.kubegroovy.script.annotations.RemapPrefixForGY;

import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;

import org.spongepowered.asm.mixin.Mixin;

@RemapPrefixForGY("kgy$")
@Mixin(value = SizedFluidIngredient.class, remap = false)
public abstract class SizedFluidIngredientMixin implements SizedFluidIngredientKGY {
}
