// Stand-in for NeoForge's FluidIngredient: the fluids a recipe slot accepts.
package net.neoforged.neoforge.fluids.crafting;

import java.util.List;

import net.minecraft.world.level.material.Fluid;

public final class FluidIngredient {
    private final List<Fluid> fluids;

    private FluidIngredient(List<Fluid> fluids) {
        this.fluids = fluids;
    }

    public static FluidIngredient of(Fluid... fluids) {
        return new FluidIngredient(List.of(fluids));
    }
}
