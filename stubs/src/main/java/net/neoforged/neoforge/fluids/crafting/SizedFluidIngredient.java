// Stand-in for NeoForge's SizedFluidIngredient: a fluid ingredient with an amount (SizedFluidIngredientMixin adds SizedFluidIngredientKGY).
package net.neoforged.neoforge.fluids.crafting;

public final class SizedFluidIngredient {
}
