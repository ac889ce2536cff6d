/*
 * Makes NeoForge's SizedIngredient a SizedIngredientKGY. The mixin adds no members of its own and
 * only carries the kgy$ prefix marker.
 */
package dev.velriza.kubegroovy.core.mixin;

import dev.velriza.kubegroovy.core.SizedIngredientKGY;
import dev.velriza.kubegroovy.script.annotations.RemapPrefixForGY;

import net.neoforged.neoforge.common.crafting.SizedIngredient;

import org.spongepowered.asm.mixin.Mixin;

@RemapPrefixForGY("kgy$")
@Mixin(SizedIngredient.class)
public abstract class SizedIngredientMixin implements SizedIngredientKGY {
}
