// Stand-in for NeoForge's FluidTintSource: only the members KubeGroovy calls.
package net.neoforged.neoforge.client.fluid;

import net.minecraft.client.color.block.BlockTintSource;
import net.neoforged.neoforge.fluids.FluidStack;

public interface FluidTintSource extends BlockTintSource {
    /** The ARGB tint of a fluid stack (buckets, icons), -1 for none. */
    int colorAsStack(FluidStack stack);
}
