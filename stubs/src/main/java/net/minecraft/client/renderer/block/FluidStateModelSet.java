// Stand-in for Minecraft's FluidStateModelSet: every fluid state gets the plain still-water model (no tint).
package net.minecraft.client.renderer.block;

import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.material.FluidState;

public class FluidStateModelSet {
    private final FluidModel model = new FluidModel(new Material(Identifier.fromNamespaceAndPath("minecraft", "block/water_still")), null);

    public FluidModel get(FluidState state) {
        return model;
    }
}
