// Stand-in for NeoForge's SizedIngredient: an ingredient with a count (SizedIngredientMixin adds SizedIngredientKGY).
package net.neoforged.neoforge.common.crafting;

import net.minecraft.world.item.crafting.Ingredient;

public final class SizedIngredient {
    private final Ingredient ingredient;
    private final int count;

    public SizedIngredient(Ingredient ingredient, int count) {
        this.ingredient = ingredient;
        this.count = count;
    }

    public Ingredient ingredient() {
        return ingredient;
    }

    public int count() {
        return count;
    }
}
