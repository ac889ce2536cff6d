// Stand-in for Minecraft's Fluid: a fluid type with one state and the block it places.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Block;

public class Fluid {
    private final Block legacyBlock;
    private final FluidState defaultState = new FluidState(this);

    public Fluid(Block legacyBlock) {
        this.legacyBlock = legacyBlock;
    }

    public FluidState defaultFluidState() {
        return defaultState;
    }

    Block legacyBlock() {
        return legacyBlock;
    }
}
