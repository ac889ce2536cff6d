// Stand-in for Minecraft's ModelManager: only the members KubeGroovy calls.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.block.FluidStateModelSet;

public class ModelManager {
    private final FluidStateModelSet fluidStateModelSet = new FluidStateModelSet();

    public FluidStateModelSet getFluidStateModelSet() {
        return fluidStateModelSet;
    }
}
