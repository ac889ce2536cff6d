// Stand-in for NeoForge's SizedFluidIngredient: a fluid ingredient with an amount (SizedFluidIngredientMixin adds SizedFluidIngredientKGY).
package net.neoforged.neoforge.fluids.crafting;

public final class SizedFluidIngredient {
    private final FluidIngredient ingredient;
    private final int amount;

    public SizedFluidIngredient(FluidIngredient ingredient, int amount) {
        this.ingredient = ingredient;
        this.amount = amount;
    }

    public FluidIngredient ingredient() {
        return ingredient;
    }

    public int amount() {
        return amount;
    }
}
