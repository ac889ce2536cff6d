// Stand-in for NeoForge's SizedIngredient: an ingredient with a count (SizedIngredientMixin adds SizedIngredientKGY).
package net.neoforged.neoforge.common.crafting;

public final class SizedIngredient {
}
