// Stand-in for Minecraft's FluidState: a fluid in one state.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.BlockState;

public final class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) {
        this.fluid = fluid;
    }

    /** The state of the block this fluid places in the world. */
    public BlockState createLegacyBlock() {
        return fluid.legacyBlock().defaultBlockState();
    }
}
